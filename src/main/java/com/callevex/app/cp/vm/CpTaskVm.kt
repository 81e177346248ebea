/*
 * A view model that loads offer lists and running tasks, creates and discards tasks through POST
 * calls, and keeps countdown text current in a RecyclerView of running offers. Job fields keep a
 * second load from starting while one of the same kind is still active. Results reach the UI
 * through the LiveData fields. The error handlers on the two list LiveData fields print the error
 * and show a dialog. The companion function works only on views and adapter data passed in, so it
 * can run without a view model instance.
 */
package com.callevex.app.cp.vm

import android.view.View
import androidx.core.view.iterator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.R
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.adapter.CpNewTaskDouble
import com.callevex.app.cp.adapter.CpTaskAdapterList
import com.callevex.app.cp.enpty.CpCreateTaskData
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.enpty.RunningTaskData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.time.utils.UsageTimeUtils
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.utils.packageManager.PackageUtilsBelow11
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CpTaskVm : CpMvpStateViewModel() {
    /**
     * Held so loadData can drop a new request while the previous list load is still active.
     */
    private var loadDataJob : Job?=null
    private var runningJob : Job?=null
    /**
     * Public, unlike the other job fields, so code outside this class can read or replace it.
     */
    var hintJob : Job?=null
    /**
     * Guards the loadNewRunning call started from loadData, which runs on the IO dispatcher.
     */
    private var newRunningJob : Job?=null

    /**
     * Besides logging the error, a failure here shows the generic dialog so the user is not left
     * with a silent empty list; runningLiveData follows the same pattern.
     */
    val dataLiveData = CpBaseMutableLiveData<ArrayList<CpOfferData>> {
            it.printStackTrace()
            showDialog(0,"")
        }

    val countDownTimerLiveData = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }
    val vpToFirstLiveData = CpBaseMutableLiveData<Any> { it.printStackTrace() }

    val runningLiveData = CpBaseMutableLiveData<ArrayList<CpOfferData>> {
            it.printStackTrace()
            showDialog(0,"")
        }

    val createTaskLiveData = CpBaseMutableLiveData<RunningTaskData> { it.printStackTrace() }
    val lineLoadingLiveData = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }
    val lineLoadingRunningLiveData = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }
    val topRunningNumberLiveData = CpBaseMutableLiveData<Int> { it.printStackTrace() }

    /**
     * The two guards are independent, so the hint refresh can start even when the list load is
     * busy. A call made while a load is active is dropped outright, even with a different
     * type_type. For example, loadData("2", …) issued during a "1" load does nothing to the list.
     */
    fun loadData(type_type:String,isReload:Boolean,isShowHint:Boolean){
        if (isShowHint){
            if (newRunningJob?.isActive != true) {
                newRunningJob = viewModelScope.launch(Dispatchers.IO) {
                    loadNewRunning()
                }
            }
        }
        // This check comes after the hint branch so an active list load does not block the hint
        // refresh.
        if (loadDataJob?.isActive == true) return
        loadDataJob = viewModelScope.launch {
            loadNewDataTask(isReload,type_type)
        }
    }

    /**
     * If either argument is null, nothing is launched and no hint is shown.
     */
    fun showJudgmentHint(activity: FragmentActivity?,offerData: CpOfferData?,){
        if (activity != null && offerData != null){
                viewModelScope.launch(Dispatchers.IO) {
                    judgmentHint2(offerData,activity)
                }
        }
    }

    suspend fun markDiwaliOffers(returnDataList: ArrayList<CpOfferData>?) {
        val isDiwali = false
        if (isDiwali && returnDataList != null) {
            for (returnData in returnDataList) {
                returnData.isDiwail = true
            }
        }

    }

    //过滤已安装
    suspend fun filterInstalledTasks(cpOfferDataList: ArrayList<CpOfferData>?) {
        // The list is filtered in place, cleared and then refilled, so any caller holding the same
        // reference sees the result. For example, three offers with one appId among the cached
        // installed packages leave two.
        if (cpOfferDataList == null) return
        val context= AppManager.getContext()
        val installedPackages=PackageUtilsBelow11.loadCachePackages(context)

        val filteredList = ArrayList<CpOfferData>()
        for (task in cpOfferDataList) {
            if (!installedPackages.containsKey(task.appId)) {
                filteredList.add(task)
            }
        }
        cpOfferDataList.clear()
        cpOfferDataList.addAll(filteredList)
    }

    companion object{
        @JvmStatic
        fun refreshCountdowns(baseFragment: CpMvpFragment<*>?, runningRv: RecyclerView?, cpTaskAdapterList: CpTaskAdapterList?) {
            if (baseFragment?.isHidden ==true){
                return
            }
            try {
                if (runningRv == null || runningRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                // Only child views that are currently laid out are visited, not every adapter
                // item.
                for (child in runningRv) {
                    val holder = runningRv.getChildViewHolder(child)

                    if (holder is CpNewTaskDouble) {
                        val pos = holder.layoutPosition
                        val data = cpTaskAdapterList?.items?.get(pos)

                        if (holder.itemView.visibility != View.VISIBLE) continue

                        // The countdown branch below runs only when both checks hold exactly:
                        // isMultipleDouble is true and timeIsEnd is false. A null from either
                        // falls into the reset branch.
                        val isMultipleDouble = data?.loadIsMultipleDouble()
                        val timeIsEnd = data?.loadEndTimeIsEnd()

                        //老的
                        if (!(isMultipleDouble == true && timeIsEnd == false)) {
                            data?.itemType=0
                            data?.cipherKOW()
                            data?.cipherKOWOld()
                            data?.calculateTextForMoney(DimensionUtils.dpToPx(14f), DimensionUtils.dpToPx(12f),
                                DimensionUtils.dpToPx(20f),
                                DimensionUtils.dpToPx(16f),
                                true)
                            cpTaskAdapterList?.notifyItemChanged(pos)
                            continue
                        }

                        //新的
                        val sysTime = data!!.sysTime ?: 0L
                        val muilteEndTime = data.muilteEndTime ?: 0L
                        val looper = data.calculateLooper()
                        val newTime = sysTime + looper
                        if (newTime < muilteEndTime) {
                            val diff = muilteEndTime - newTime
                            holder.hotText.text = UsageTimeUtils.formatDuration(diff) + " "+ AppManager.getContext().getString(R.string.string_cp_offer_tag_bouns)
                        } else {
                            data.sysTime=newTime
                            data.itemType=0
                            data.cipherKOW()
                            data.cipherKOWOld()
                            data.calculateTextForMoney(DimensionUtils.dpToPx(14f), DimensionUtils.dpToPx(12f),
                                DimensionUtils.dpToPx(20f),
                                DimensionUtils.dpToPx(16f),
                                true)
                            cpTaskAdapterList?.notifyItemChanged(pos)
                        }
                    }
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }

    }

    /**
     * The method reports the click event and shows the loading dialog, then posts the offer's oid.
     * Code 0 hands the response to onCreateTaskLoaded. Any other code shows the server's message
     * and reloads the list.
     */
    fun loadCreateTask(cpOfferData: CpOfferData) {
        EventManager.reportEvent("af_click_offerlist_item",null)
        viewModelScope.launch {
            showLoadDialog("")
            val url = "https://api.example/gx/otc/v2"
            val creatData= loadJSONObject()
            creatData.put("oid",cpOfferData.oid)
            val requestBody=loadRequestBody(creatData)
            val returnData = url.postCall(requestBody,CpCreateTaskData::class.java)
            returnData.loadSuccess {
                // The request's oid is copied onto the response so onCreateTaskLoaded receives it
                // together with the result.
                it?.oid=cpOfferData.oid
                withContext(Dispatchers.Main){
                    when(it?.code){
                        0->{
                            onCreateTaskLoaded(cpOfferData, it!!)
                        }
                        else->{
                            withContext(Dispatchers.Main) {
                                showDialog(it?.code, it?.msg)
                            }
                            // On any code other than 0, the list is reloaded with type "1",
                            // without the reload or hint flags.
                            loadData("1",false,false)
                        }
                    }
                }
            }
            // A request failure only shows the dialog with code 0. Unlike a non-zero code, it does
            // not reload the list.
            returnData.loadError {
                showDialog(0)
            }
        }
    }
    /**
     * Guarded like loadData, so repeated taps while a running-task load is active start nothing
     * new.
     */
    fun loadRunningData() {
        if (runningJob?.isActive == true) return
        runningJob = viewModelScope.launch {
            loadDataRunning(true,showDialog = true)
        }
    }
    /**
     * The method posts the task's tid. Code 0 clears the running list, while any other code and
     * any request failure both show a dialog whose OK button reloads running tasks.
     */
    fun discardTask(cpOfferData: RunningTaskData) {
        viewModelScope.launch {
            showLoadDialog("")
            val url = "https://api.example/gx/otd/v1"
            val task=loadJSONObject()
            task.put("tid",cpOfferData.tid)
            val requestBody=loadRequestBody(task)
            val returnData = url.postCall(requestBody,ReturnData::class.java)
            returnData.loadSuccess {
                withContext(Dispatchers.Main){
                    when(it?.code){
                        0->{
                            // Observers receive null here, not an empty list, and must handle that
                            // case.
                            runningLiveData.postValue(null)
                        }
                        else->{
                            withContext(Dispatchers.Main) {
                                showDialog(it?.code,it?.msg , onOkXml = {
                                    loadRunningData()
                                })
                            }

                        }
                    }
                }
            }
            returnData.loadError {
                showDialog(0,""
                    , onOkXml = {
                        loadRunningData()
                    })
            }
        }
    }
}
