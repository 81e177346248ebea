/*
 * Keeps one pending coin-and-coupon reward per user in a Room table and signals a dialog to show
 * it. Reward calls run on GlobalScope coroutines. Under one shared mutex, each call merges its
 * amount into the stored record when the offer id matches, then posts true to showDialogLiveData.
 * loadMoney takes the record under the same mutex and deletes it. It then marks whether the
 * record's step ends a task day or the whole task. addMoneyDouble only picks a dialog type before
 * delegating to addMoneyFull.
 */
package com.callevex.app.cp.utils.dialogmoney

import com.callevex.app.base.topfun.startOfDay
import android.text.TextUtils
import logging.AppLog
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.ShowMoneyData
import com.callevex.app.cp.room.enpty.TimeDays
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs

@Suppress("CanBeVal")
object ShowMoneyManager {
    /**
     * Serializes the read-merge-write in addMoneyFull against the read-delete in loadMoney, so two
     * rewards arriving together both end up in one record.
     */
    private val mutex = Mutex()

    val showDialogLiveData = CpBaseMutableLiveData<Boolean> {
        it.printStackTrace()
    }

    init {
        AppLog.log("DialogMoneyManager-init")
        // Two seconds after the object is first touched, this posts false, so observers start from
        // the hidden state unless a reward posts true afterwards.
        GlobalScope.launch(CoroutineName("金币弹框的管理类init")) {
            delay(2000)
            showDialogLiveData.postValue(false)
        }
    }

    fun addMoney(userId: String?, currency: Long, cashCoupon: Int, offerId: String, tid: String, stepId: String) {
        addMoneyFull(userId, currency, cashCoupon, offerId, tid, stepId, null, null, null)
    }

    fun addMoneyFull(userId: String?, money: Long, cashCoupon: Int, offerId: String, tid: String, stepId: String, multiple: String?, doubleMoney: Long?, dialogType: Int?) {
        // Empty user, offer or step ids and negative amounts are dropped before any coroutine
        // starts; zero money is still accepted.
        if (TextUtils.isEmpty(userId) || money < 0 || TextUtils.isEmpty(offerId) || TextUtils.isEmpty(stepId)) {
            return
        }
        GlobalScope.launch(CoroutineName("addMoney8")) {
            mutex.withLock {
                if (SpManager.loadUserId() == userId) {
                    val data = DaoBase.getInstance().showMoneyDao().findByMoneyId(userId)
                    // Amounts add up only within one offer: a stored 50 coins and 1 coupon for
                    // offer A, plus 30 and 2 for A, gives 80 and 3. The same reward for offer B
                    // replaces the record with 30 and 2. multiple, doubleMoney and dialogType
                    // always come from the latest call.
                    val money2 = if (data != null && data.offerId == offerId) data.money + money else money
                    val cashCoupon2 = if (data != null && data.offerId == offerId) data.cashCoupon + cashCoupon else cashCoupon
                    val new = ShowMoneyData(userId!!, money2, cashCoupon2, offerId, tid, stepId)
                    new.multiple = multiple
                    new.doubleMoney = doubleMoney
                    new.dialogType = dialogType
                    DaoBase.getInstance().showMoneyDao().insertMoney(new)
                }
            }
            showDialogLiveData.postValue(true)
        }
    }

    fun addMoneyDouble(userId: String?, money: Long, doubleMoney: Long, cashCoupon: Int, offerId: String, tid: String, stepId: String, multiple: String, offerFistReward: Boolean, offerCount: Int) {
        AppLog.log("addMoneyDouble->userId:" + userId + "," + "money:" + money + "," + "doubleMoney:" + doubleMoney + "," + "offerId:" + offerId + "," + "tid:" + tid + "," + "stepId:" + stepId + ",multiple:" + multiple + ",offerFistReward:" + offerFistReward + "," + "offerCount:" + offerCount + ",")
        // With offerCount 1 or 2, a multiple that parses above zero (for example "1.5") keeps the
        // double data. The dialog type is then the count itself on a first reward, otherwise null.
        // An unparsable or non-positive multiple falls back to a plain reward without double data.
        when (offerCount) {
            1 -> {
                val multipleValue = (multiple.toDoubleOrNull() ?: 0.0)
                if (multipleValue > 0) {
                    if (offerFistReward) {
                        addMoneyFull(userId, money, cashCoupon, offerId, tid,
                                stepId, multiple, doubleMoney, 1)
                    } else {
                        addMoneyFull(userId, money, cashCoupon, offerId, tid,
                                stepId, multiple, doubleMoney, null)
                    }
                } else {
                    addMoney(userId, money, cashCoupon, offerId, tid, stepId)
                }
            }
            2 -> {
                val multipleValue = (multiple.toDoubleOrNull() ?: 0.0)
                if (multipleValue > 0) {
                    if (offerFistReward) {
                        addMoneyFull(userId, money, cashCoupon, offerId, tid, stepId, multiple, doubleMoney, 2)
                    } else {
                        addMoneyFull(userId, money, cashCoupon, offerId, tid, stepId, multiple, doubleMoney, null)
                    }
                } else {
                    addMoney(userId, money, cashCoupon, offerId, tid, stepId)
                }
            }
            else -> {
                // Any other count keeps multiple and doubleMoney unchecked and uses dialog type 0.
                addMoneyFull(userId, money, cashCoupon, offerId, tid, stepId, multiple, doubleMoney, 0)
            }
        }
    }

    suspend fun loadMoney(): ShowMoneyData? {
        val userId = SpManager.loadUserId() ?: return null
        // The record is consumed once read: the next reward starts from its own amount.
        val loadMoney = mutex.withLock {
            // This return leaves loadMoney from inside the inline lock block, and withLock still
            // releases the mutex.
            val found = DaoBase.getInstance().showMoneyDao().findByMoneyId(userId) ?: return null
            DaoBase.getInstance().showMoneyDao().deleteMoney(found)
            found
        }
        AppManager.getContext()
        return loadMoney.also {
            // This runs after the lock is released, so it reads the task table without blocking
            // new rewards.
            val pair = getLastStateSync(it.userId, it.offerId, it.tid, it.stepId)
            it.dayLast = pair.first
            it.offerLast = pair.second
        }
    }

    /**
     * 同步查询当前step(第一个步骤或者最后一个步骤)是不是任务中最后一天的最后一个step
     *
     * @return Pair<Boolean, Boolean> first：正常任务中的最后一天最后一个step，为true
     *                                second：任务中最后一个step，为true
     */
    private fun getLastStateSync(userId: String?, offerId: String?, tid: String?, stepId: String?): Pair<Boolean, Boolean> {
        var current = booleanArrayOf(false, false) // true:是正常任务最后一天最后一个step
        try {
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(offerId) || TextUtils.isEmpty(stepId)) {
                return Pair(current[0], current[1])
            }
            val offerTimeTask = DaoBase.getInstance().timeTaskDao().findByOfferUserTid(offerId!!, userId!!, tid!!) ?: return Pair(current[0], current[1])
            val taskDays = offerTimeTask.taskDays ?: return Pair(current[0], current[1])
            // Steps are compared as integers, so a non-numeric stepId throws and ends in the catch
            // block with the pair still false.
            val stepGreater: TimeDays? = taskDays.firstOrNull { stepId!!.toInt() < it.step }
            // 没有比当前的大的 就是最后一个
            if (stepGreater == null) {
                current[0] = true
                current[1] = true
                return Pair(current[0], current[1])
            }
            val current1: TimeDays? = taskDays.firstOrNull { stepId!!.toInt() == it.step }
            if (current1 != null) {
                val currentMs = startOfDay()
                // The step counts as ending a day only when its endTime lies within one minute of
                // today's start. For steps 1 and 2 on day 1 and step 3 on day 2, step 2 finds no
                // later step on day 1, so first becomes true.
                if (abs(currentMs - current1.endTime!!) < 60000L) {
                    val nextDay = taskDays.firstOrNull { current1.day == it.day && it.step > stepId!!.toInt() }
                    current[0] = nextDay == null
                }
            }
        } catch (e: Exception) {
            // Any failure, including a null tid or endTime, is logged and returns the pair as set
            // so far.
            e.printStackTrace()
        }
        return Pair(current[0], current[1])
    }
}
