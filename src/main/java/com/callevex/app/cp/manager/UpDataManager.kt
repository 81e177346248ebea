/*
 * Fetches startup configuration from an init endpoint, saves it and turns its upgrade fields into
 * an in-app update prompt. startServiceAppInfo runs loadInitHttp in a background coroutine;
 * loadInitHttp adds counts of cached packages, grouped by installer, to the request. The upgrade
 * flags then go to logAndPostUpdate, which posts an AppUpdateData to a shared LiveData that
 * bindUpdateDialog observes on each CpSuperActivity. If the current screen is not such an
 * activity, CpMainActivity is opened at once in the foreground, or the launch is held until
 * prepare() runs.
 */
package com.callevex.app.cp.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.callevex.app.base.basemvp.CpSuperActivity
import com.callevex.app.base.http.ResultBaseData
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.formatTimestamp
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.dialog.AppUpdateDialog
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import com.callevex.app.cp.utils.packageManager.PackageUtilsBelow11
import appupdate.AppUpdateData
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

object UpDataManager : StepCallbacks {
    // 最近一次 init 请求的协程
    @Volatile
    @JvmField var serviceJob: Job? = null

    /**
     * Set only after a successful init response whose base is non-empty.
     */
    @Volatile
    @JvmField var hasInitData = false

    // 后台时待执行的跳转，prepare() 执行一次后置 null
    @Volatile
    private var pendingH5Notice: (() -> Unit)? = null

    // 升级日志列表（超过100条时清空）
    val logList = arrayListOf<String>()

    /**
     * 订阅升级数据，在当前页面显示升级弹窗
     */
    fun bindUpdateDialog(activity: CpSuperActivity) {
        val liveData = LiveDataUtils.liveDataUpDataApp
        liveData.observe(activity) { upData ->
            if (upData != null) {
                // Null fields fall back to false or an empty string, so the dialog always receives
                // non-null values.
                val isForceUpdate = upData.isForceUpdate ?: false//是否强制要更新
                val h5 = upData.isH5 ?: false//是否 H5
                val apkUrl = upData.apkUrl ?: ""//升级地址
                val msg = upData.msg ?: ""//升级内容
                // One dialog per activity; later emissions reuse it and only refresh its content
                // below, which also runs right after a new dialog is first shown.
                if (activity.dialogUpDate == null) {
                    activity.dialogUpDate =
                        AppUpdateDialog(activity, isForceUpdate, h5, apkUrl, msg)
                }
                val update = activity.dialogUpDate
                if (update?.isShowing != true) {//没显示
                    activity.dialogUpDate?.show()
                }
                activity.dialogUpDate?.updateContent(apkUrl, msg, isForceUpdate, h5)
            }
        }
    }

    /**
     * 升级信息日志
     */
    fun logAndPostUpdate(upgrade: Boolean?, isForce: Boolean?, msg: String?, apkUrl: String?, h5: Boolean?,) {
        val sb = buildString {
                append("h5:").append(h5)
                append(",upgrade:").append(upgrade)
                append(",fu:").append(isForce)
                append(",msg:").append(msg)
            }
        // 记录日志到内存列表（超过100条时清空）
        logList.add("time:${formatTimestamp(System.currentTimeMillis())},log:$sb")
        // Clears on the 101st entry, so the list holds at most 100 lines and restarts empty.
        if (logList.size > 100) {
            logList.clear()
        }
// ================== 需要应用更新 ==================
        if (upgrade == true) {
            val upData = AppUpdateData()
            upData.isForceUpdate = isForce ?: false
            upData.msg = msg ?: ""
            upData.isH5 = h5//需要更新
            upData.apkUrl = apkUrl ?: ""
            LiveDataUtils.liveDataUpDataApp.postValue(upData)
            val activityRef = ActivityStackManager.currentActivity?.get()
            // A CpSuperActivity already shows the dialog through bindUpdateDialog, and with no
            // current activity there is nothing to redirect from.
            if (activityRef == null || activityRef is CpSuperActivity) {
                return
            }
            if (AppFrontAndBackManager.isForeground) {// app 在前台显示，如果不是  cp 页面   就跳转
                CpMainActivity.start(AppManager.getContext())// 打开主页面
            } else {
                // 后台时先记下，等待 prepare() 回调时再跳转
                pendingH5Notice = {
                    CpMainActivity.start(AppManager.getContext())
                }
            }
        }
    }

    /**
     * 请求 init 接口并处理升级信息
     */
    @JvmStatic fun startServiceAppInfo(callback: ((Boolean) -> Unit)?) {
        AppLog.log("请求 init 接口")
        // Launched without a dispatcher in GlobalScope, so the request and the callback run on
        // Dispatchers.Default, not tied to any screen's lifecycle; this is why the LiveData values
        // are set with postValue.
        serviceJob = GlobalScope.launch(CoroutineName("UpDataManager-startServiceAppInfo")) {
            val data1 = loadInitHttp()//不在UI线程里
            // Includes the case where loadInitHttp turned a response with an empty base into a
            // failure.
            if (!data1.success) {
                callback?.invoke(false)
                return@launch
            }
            hasInitData = true
            var upgrade: Boolean?
            var isForce: Boolean?
            var apkUrl: String
            var msg: String
            val data = data1.value
            // A successful response with a null value still reports true to the callback, but no
            // update check runs.
            if (data != null) {
                SpManager.saveInitData(data)
                val liveDataAppInto = LiveDataUtils.liveDataAppInto
                liveDataAppInto.postValue(data)
                upgrade = data.loadNeedUpData()
                isForce = data.loadNeedMandatoryUpdate()
                apkUrl = data.apkLink ?: ""
                msg = data.msg ?: ""
                // The init response carries no H5 flag, so false is always passed here.
                logAndPostUpdate(upgrade, isForce, msg, apkUrl, false)
            }
            callback?.invoke(true)
        }
    }
    /**
     * 升级
     */
    fun upData(url: String?) {
        // A non-empty URL is opened in a browser; the NEW_TASK flag lets startActivity be called
        // from a context that is not an Activity.
        if (!TextUtils.isEmpty(url)) {
            try {
                val p = url ?: ""
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(p)
                AppManager.getContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("system browser not found")
            }
        } else {
            //CoroutineName("YourCoroutineName")==协程设置名字，便于调式
            GlobalScope.launch(CoroutineName("UpDataManager-upData-进行更新")) {
                val context = AppManager.getContext()
                // With no URL, the store package name and this app's package name are handed to
                // PackageNameUtils.
                PackageNameUtils.startActivityForPackName(context, "com.android.vending", "com.callevex.app.cp")
            }
        }
    }
    /**
     * Runs the launch stored while the app was in the background, then clears it so it happens
     * only once.
     */
    override fun prepare() {
        pendingH5Notice?.invoke()
        pendingH5Notice = null
    }

    override fun complete() {
    }

    @Throws(JSONException::class)
    suspend fun createInitData(mainContext: Context,jsonObject: JSONObject){
        val mMap = PackageUtilsBelow11.loadCachePackages(mainContext)
        var valueOs = 0
        var valueGp = 0
        var valueOther = 0
        // Each map value is compared with two installer names; any other value, null included,
        // counts as other. Example: values vending, vending and null give gp=2, os=0, other=1.
        for (entity in mMap.entries) {
            val packRom = entity.value
            when {
                "com.android.vending".equals(packRom, ignoreCase = true) -> {
                    valueGp++
                }
                "com.google.android.packageinstaller".equals(packRom, ignoreCase = true) -> {
                    valueOs++
                }
                else -> {
                    valueOther++
                }
            }
        }
        jsonObject.put("os", valueOs)
        jsonObject.put("gp", valueGp)
        jsonObject.put("other", valueOther)
    }
    suspend fun loadInitHttp(): ResultBaseData<CpInitData> {
        val initUrl = "https://s.service.example/init/v1"
        val jsonObject = loadJSONObject()
        val jsArray = JSONObject()
        // The counts are written into a nested object sent under the key as.
        createInitData(AppManager.getContext(),jsArray)
        jsonObject.put("as", jsArray)
        val loadRequestBody = loadRequestBody(jsonObject)
        val postCall = postCall(initUrl, loadRequestBody, CpInitData::class.java)//数据交给http处理
        if (postCall.success) {
            val initData = postCall.value
            // A response missing base is treated as a failed call, so startServiceAppInfo reports
            // false and leaves hasInitData unset.
            if (TextUtils.isEmpty(initData?.base)) {
                postCall.success = false
            }
        }
        return postCall
    }
}
