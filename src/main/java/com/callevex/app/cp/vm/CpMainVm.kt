package com.callevex.app.cp.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.datacache.getInt
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.startOfDay
import com.callevex.app.cp.enpty.CpNewUserRewardData
import com.callevex.app.cp.enpty.CpSignData
import com.callevex.app.cp.enpty.Notice
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.DialogOrderUtils
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.google.gson.Gson
import dialogtask.TaskInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The main screen's view model. It asks the backend what the screen should show on its own (the
 * sign-in result, the new-user reward, a notice, a match award, a medal, a KOL reward, the
 * withdrawal prompt, the diversion badge) and posts each to its LiveData. The screen turns most of
 * them into dialog tasks and hands them back to [submitOrder]; [dialogOrderUtils] then shows them
 * one at a time by priority through [showDialogLiveData], and [requestOrderDialog] lets the next
 * one follow when a dialog closes.
 */
class CpMainVm : CpMvpStateViewModel() {

    /** The next dialog to show, posted by [dialogOrderUtils]. */
    val showDialogLiveData = CpBaseMutableLiveData<TaskInfo> { it.printStackTrace() }

    /** The dialog queue; it runs in this view model's scope. */
    val dialogOrderUtils = DialogOrderUtils().apply {
        setScope(viewModelScope)
        taskListener = { showDialogLiveData.postValue(it) }
    }

    /** Today's sign-in result, to show once a day. */
    val signDialogLiveData = CpBaseMutableLiveData<CpSignData> { it.printStackTrace() }

    /** true once the balance has reached the withdrawal target. */
    val withdrawDialogLiveData = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }

    /** The message of a match award; the screen clears it once queued. */
    val matchRewardLiveData = CpBaseMutableLiveData<String?> { it.printStackTrace() }

    /** The new user's reward. */
    val newUserRewardLiveData = CpBaseMutableLiveData<CpNewUserRewardData> { it.printStackTrace() }

    /** The level just reached (also saved as SpManager's variationOfRank), for the medal dialog. */
    val medalLiveData = CpBaseMutableLiveData<String?> { it.printStackTrace() }

    /** true asks for the first double-reward hint (DialogGetDoubleHintCp type 0). */
    val doubleHintDialogLiveData = CpBaseMutableLiveData<Boolean?> { it.printStackTrace() }

    /** true asks for the second double-reward hint (type 1), posted by the task list. */
    val doubleHintDialog2LiveData = CpBaseMutableLiveData<Boolean?> { it.printStackTrace() }

    /** A notice not read yet; the screen clears it once queued. */
    val noticeLiveData = CpBaseMutableLiveData<Notice?> { it.printStackTrace() }

    /** The diversion link; empty hides the badge. */
    val diversionLiveData = CpBaseMutableLiveData<String> { it.printStackTrace() }

    /** Asks the shop page to run its H5 back (loadBack); the page clears it. */
    val h5BackLiveData = CpBaseMutableLiveData<Boolean?> { it.printStackTrace() }

    /** One job per request name, so a call made while the same request runs is dropped. */
    private val jobs = HashMap<String, Job>()

    private var signPostedDay = 0L
    private var lastNoticeId = 0
    private var lastMedalLevel = 0L
    private var withdrawTarget: Long? = null
    private var withdrawPosted = false

    /** Queues a dialog task; a [dialogtask.DelayedTask] is one too. */
    fun submitOrder(task: TaskInfo) {
        dialogOrderUtils.setTask(task)
    }

    /** Called when the dialog of task [taskId] closes, so the queue shows the next one. */
    fun requestOrderDialog(taskId: Long) {
        dialogOrderUtils.finishedTask(taskId)
    }

    /**
     * A new user who has not had the reward dialog gets the reward from the backend, kept on the
     * stored user. Any user who has not seen the first double-reward hint gets it too.
     */
    fun judgeNewUserAndDouble() {
        launchOnce("newUser") {
            val user = SpManager.loadUserData() ?: return@launchOnce
            if (user.loadNewUser() && user.newUserRewardDialog != true) {
                val data = postForData("newUser")
                val reward = data?.let { Gson().fromJson(it.toString(), CpNewUserRewardData::class.java) }
                if (reward?.newUserReward != null) {
                    // Saved as is: refreshUserInfoData would put back the old local values.
                    SpManager.loadUserData()?.let {
                        it.newUserReward = reward.newUserReward
                        it.newUserRate = reward.newUserRate
                        it.minExchange = reward.minExchange
                        it.symbol = reward.symbol
                        SpManager.setUserInfoData(it)
                    }
                    newUserRewardLiveData.postValue(reward)
                }
            }
            if (user.oneDoubleDialog != true) {
                doubleHintDialogLiveData.postValue(true)
            }
        }
    }

    /** Asks for a match award; a message is posted for the award dialog. */
    fun requestMatchAward() {
        launchOnce("matchAward") {
            val message = postForData("matchAward")?.optString("msg").orEmpty()
            if (message.isNotEmpty()) {
                matchRewardLiveData.postValue(message)
            }
        }
    }

    /** Asks for the current notice; it is posted unless it is the one last read or already posted. */
    fun requestNotice() {
        launchOnce("notice") {
            val data = postForData("notice") ?: return@launchOnce
            val notice = Gson().fromJson(data.toString(), Notice::class.java) ?: return@launchOnce
            if (notice.id <= 0 || notice.id == lastNoticeId || notice.id == getInt()) return@launchOnce
            lastNoticeId = notice.id
            noticeLiveData.postValue(notice)
        }
    }

    /**
     * Signs the user in for today and posts the result, unless today's sign-in dialog has already
     * been shown or posted. A result without a day count (cd) shows nothing.
     */
    fun loadSignInfo() {
        launchOnce("sign") {
            val today = startOfDay()
            if (signPostedDay == today || SpManager.loadSignDialogIsShow()) return@launchOnce
            val data = postForData("sign") ?: return@launchOnce
            val sign = Gson().fromJson(data.toString(), CpSignData::class.java) ?: return@launchOnce
            if (sign.cd == null) return@launchOnce
            signPostedDay = today
            signDialogLiveData.postValue(sign)
        }
    }

    /**
     * Asks for a reward earned through a KOL's (YouTuber's) link. It goes to ShowMoneyManager with
     * dialog type 3, which shows the reward dialog with the KOL link text.
     */
    fun loadKolLink() {
        launchOnce("kol") {
            val data = postForData("kol") ?: return@launchOnce
            val money = data.optLong("money")
            if (money <= 0) return@launchOnce
            ShowMoneyManager.addMoneyFull(
                SpManager.loadUserId(), money, data.optInt("cashCoupon"),
                data.optString("oid").ifEmpty { "kol" }, "0", "1", null, null, 3
            )
        }
    }

    /**
     * Asks whether the user's level has changed. A new level is saved as the variation of rank
     * (which the medal task reads) and posted for the medal dialog.
     */
    fun requestLevelChangeInterface() {
        launchOnce("level") {
            val level = postForData("level")?.optLong("level") ?: return@launchOnce
            if (level <= 0 || level == lastMedalLevel) return@launchOnce
            lastMedalLevel = level
            SpManager.saveVariationOfRank(level.toString())
            medalLiveData.postValue(level.toString())
        }
    }

    /**
     * Posts true once when the stored balance reaches the withdrawal target, unless the withdrawal
     * dialog has been shown before. The target is asked for once.
     */
    fun checkWithdrawalTarget() {
        if (withdrawPosted) return
        launchOnce("withdraw") {
            val user = SpManager.loadUserData() ?: return@launchOnce
            if (user.showWithdrawalDialog == true) return@launchOnce
            val target = withdrawTarget
                ?: postForData("withdraw")?.optLong("target")?.takeIf { it > 0 }
                ?: return@launchOnce
            withdrawTarget = target
            if ((user.balance ?: 0L) >= target && !withdrawPosted) {
                withdrawPosted = true
                withdrawDialogLiveData.postValue(true)
            }
        }
    }

    /** Asks for the diversion link; an empty one hides the badge. */
    fun showDiversionImage() {
        launchOnce("diversion") {
            val data = postForData("diversion") ?: return@launchOnce
            diversionLiveData.postValue(data.optString("link"))
        }
    }

    /** true when the main screen shows the real home, not the review-mode one. */
    suspend fun isShowNewUI(): Boolean = !SpManager.getFirstPagerFake()

    override fun onCleared() {
        dialogOrderUtils.onDestroy()
        super.onCleared()
    }

    private fun launchOnce(name: String, block: suspend CoroutineScope.() -> Unit) {
        if (jobs[name]?.isActive == true) return
        jobs[name] = viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the device JSON to gx/[name]/v1 and returns the answer's "data" object; null without a
     * signed-in user, on failure or when there is no data.
     */
    private suspend fun postForData(name: String): JSONObject? {
        if (SpManager.loadUserId() == null) return null
        val result = "$BASE/$name/v1".postCall(loadRequestBody(loadJSONObject()), String::class.java)
        val body = result.value
        if (!result.success || body.isNullOrEmpty()) return null
        return JSONObject(body).optJSONObject("data")
    }

    companion object {
        private const val BASE = "https://s.service.example/gx"
        private const val KEY_INDEX = "KEY_INDEX"
        private const val KEY_OFFER = "KEY_OFFER"

        /**
         * Acts on the extras a push or an H5 page starts the main screen with: KEY_INDEX switches
         * to that tab, KEY_OFFER also opens the home's first offer tab. They are removed once used.
         */
        @JvmStatic
        fun handleIntentExtras(intent: Intent?) {
            intent ?: return
            if (intent.hasExtra(KEY_INDEX)) {
                LiveDataUtils.liveDataMainIndex.postValue(intent.getIntExtra(KEY_INDEX, 0))
                intent.removeExtra(KEY_INDEX)
            }
            if (intent.getBooleanExtra(KEY_OFFER, false)) {
                LiveDataUtils.liveDataHomeTask.postValue(0)
                intent.removeExtra(KEY_OFFER)
            }
        }
    }
}
