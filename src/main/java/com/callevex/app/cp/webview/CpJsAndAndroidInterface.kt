/*
 * Exposes app functions to script running in web pages. Each @JavascriptInterface method checks
 * its string arguments and then hands off to app-wide managers, services, LiveData channels or
 * same-named suspend functions in this package. Methods that return a value to the page wrap the
 * suspend call in runBlocking, so the bridge thread waits and the page gets a synchronous answer.
 * Fire-and-forget calls use GlobalScope.launch instead. No method here reads the constructor's
 * activity; they use the application context from AppManager or the top activity from
 * ActivityStackManager. Errors are mostly caught and become false, an empty string or a default,
 * and @Keep keeps the names that script binds to.
 */
package com.callevex.app.cp.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import bus.EventBusHolder
import app.display.AppHelper
import com.google.gson.Gson
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.enpty.CpBanData
import com.callevex.app.cp.enpty.H5StartTime
import com.callevex.app.cp.manager.ActivityStackManager
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.BanManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.service.CpTimeService
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.ShareUtils
import com.callevex.app.cp.utils.encrypt
import com.callevex.app.cp.windowmanager.FullWindowManager
import event.ActionEvent
import compress.GZipUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLog
import org.json.JSONObject

/**
 * Bridge between the H5 pages and the app.
 */
@Keep
class CpJsAndAndroidInterface(val activity: Activity?) {
    /**
     * Reports an event from H5; the JSON holds "eName" and the event parameters.
     */
    @JavascriptInterface
    @Keep
    fun buriedPointAf(json: String?): Boolean {
        // Any JSON parse error lands in the catch below and yields false instead of reaching the
        // page.
        try {
            // Null or empty input returns false before parsing, since constructing a JSONObject
            // from it would throw.
            if (TextUtils.isEmpty(json)) {
                return false
            }
            val eventDataObject = JSONObject(json)

            // A missing eName leaves the whole method with false from inside the if-expression.
            val eName: String = if (eventDataObject.has("eName")) {
                eventDataObject.getString("eName")
            } else {
                return false
            }

            val eventData = mutableMapOf<String, String>()
            // eName is removed before iterating so it is not also sent as a parameter;
            // {"eName":"click","pos":3} reports "click" with {"pos":"3"}.
            eventDataObject.remove("eName")
            if (eventDataObject.length() > 0) {
                val keys: Iterator<String> = eventDataObject.keys()
                while (keys.hasNext()) {
                    val keyVal = keys.next()
                    // getString coerces numbers and booleans to their text form, so every
                    // parameter reaches EventManager as a String.
                    val valObj = eventDataObject.getString(keyVal)
                    eventData[keyVal] = valObj
                }
            }
            EventManager.reportEvent(eName, eventData)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Account ban notice; code 401 posts the message as a logout.
     */
    @JavascriptInterface
    @Keep
    fun callBan(code: String?, msg: String): Boolean {
        // Logging happens before validation, so rejected calls still appear in the log.
        AppLog.log("ban-$code-$msg")
        if (TextUtils.isEmpty(code)) {
            return false
        }
        if (TextUtils.isEmpty(msg)) {
            return false
        }
        try {
            // Only 401 does anything; other integers return true with no effect, and a non-numeric
            // code throws NumberFormatException and returns false.
            when (code!!.toInt()) {
                401 -> {
                    // postValue is used because bridge calls run off the main thread; observers of
                    // liveDataLogOut receive msg.
                    LiveDataUtils.liveDataLogOut.postValue(msg)
                }
            }
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Shows the ban dialog for a banned user.
     */
    @JavascriptInterface
    @Keep
    fun callBanUser(uid: String?, rid: String?, ename: String?, msg: String?, duration: String?): Boolean {
        AppLog.log("ban-$uid-$msg")
        // Any null among rid, ename, msg or duration returns false at once, but empty strings pass
        // this check.
        if (rid == null || ename == null || msg == null || duration == null) {
            return false
        }
        if (TextUtils.isEmpty(uid)) {
            return false
        }
        try {
            // A uid of zero or below, or a non-numeric one (caught below), returns false; the
            // positive parsed uid, held in days, becomes the CpBanData constructor argument.
            val days = if (uid!!.toInt() <= 0) {
                return false
            } else {
                uid.toInt()
            }
            // duration is known non-null here, so only an empty string maps to 0; "7" becomes 7,
            // while "abc" throws and returns false.
            val d = if (TextUtils.isEmpty(duration)) {
                0
            } else {
                duration.toInt()
            }
            val data = CpBanData(days)
            data.rid = rid
            data.ename = ename
            data.msg = msg
            data.duration = d
            BanManager.toShowBanDialog(data)
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Shows the money window.
     */
    @JavascriptInterface
    @Keep
    fun callShowMoneyWindow(money: String) {
        // The coroutine runs after this call has returned, so the page is never told whether the
        // window appeared.
        GlobalScope.launch(
            CoroutineName("js接口-callShowMoneyWindow")
        ) { showMoneyWindowAfterDelay(money) }
    }

    /**
     * Shows the timing window.
     */
    @JavascriptInterface
    @Keep
    fun callStartTimeWindow() {
        FullWindowManager.showStartWindow(AppManager.getContext())
    }

    /**
     * Shows a toast.
     */
    @JavascriptInterface
    @Keep
    fun callToast(s: String?) {
        showToast(s)
    }

    /**
     * Checks whether an app is installed.
     */
    @JavascriptInterface
    @Keep
    fun isInstallApp(s: String?): Boolean {
        return if (TextUtils.isEmpty(s)) {
            false
        } else {
            // runBlocking lets the suspend helper's result go back to the page synchronously, at
            // the cost of holding the bridge thread until it finishes.
            runBlocking { com.callevex.app.cp.webview.isInstallApp(s!!) } as Boolean
        }
    }

    @JavascriptInterface
    @Keep
    fun loadAdVideo() {
        AppManager.getContext()
    }

    /**
     * Opens the URL in the system browser.
     */
    @JavascriptInterface
    @Keep
    fun loadAppOpenSystemBrowser(url: String) {
        // If no activity can handle the URI, startActivity throws ActivityNotFoundException, which
        // is caught so the page sees no error.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            AppManager.getContext().startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates to openUrlForGoogle on a GlobalScope coroutine and returns at once, so unlike
     * loadSystemBrowserForGoogle the page gets no success result.
     */
    @JavascriptInterface
    @Keep
    fun loadAppOpenSystemBrowserForGoogle(url: String) {
        GlobalScope.launch(
            CoroutineName("js接口-loadAppOpenSystemBrowserForGoogle")
        ) { openUrlForGoogle(url) }
    }

    /**
     * Checks for an app update.
     */
    @JavascriptInterface
    @Keep
    fun loadAppUpData() {
        UpDataManager.startServiceAppInfo(null)
    }

    /**
     * Refreshes the cached user info.
     */
    @JavascriptInterface
    @Keep
    fun loadAppUserInfo() {
        CpService.startServiceUpdateUserInfo()
    }

    /**
     * Reads a cached value by key.
     */
    @JavascriptInterface
    @Keep
    fun loadCache(s: String?): String {
        return if (TextUtils.isEmpty(s)) {
            ""
        } else {
            // A null or empty key returns an empty string without reaching the cache helper.
            runBlocking { com.callevex.app.cp.webview.loadCache(s!!) } as String
        }
    }

    /**
     * Returns the channel name.
     */
    @JavascriptInterface
    @Keep
    fun loadChannel(): String {
        val cName = AppHelper.getChannelName(AppManager.getContext())
        return cName
    }

    /**
     * Copies the text to the clipboard.
     */
    @JavascriptInterface
    @Keep
    fun loadCopyText(s: String?): Boolean {
        try {
            if (TextUtils.isEmpty(s)) {
                return false
            }
            // The copy runs asynchronously, so the true returned below only means the request was
            // queued, not that the clipboard changed.
            GlobalScope.launch(
                CoroutineName("js接口-loadCopyText")
            ) { copyText(s!!) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached for non-empty input or after a caught exception; empty input already returned
        // false.
        AppLog.log("h5-\u8c03\u7528\u526a\u5207\u677f\uff1a" + s)
        return true
    }

    /**
     * Opens the overlay permission settings from the current activity.
     */
    @JavascriptInterface
    @Keep
    fun loadFull(): Boolean {
        // When no current activity can be read, nothing opens but true is still returned.
        val activity = ActivityStackManager.currentActivity?.get()
        if (null != activity) {
            FullWindowManager.openOverlayPermissionSettings(activity)
        }
        return true
    }

    /**
     * Returns the Google device id.
     */
    @JavascriptInterface
    @Keep
    fun loadGoogleId(): String {
        // A null id from fetchGoogleId becomes an empty string, so the page always receives a
        // String.
        return runBlocking { fetchGoogleId() } ?: ""
    }

    /**
     * Gzips, encrypts and Base64-encodes the given JSON.
     */
    @JavascriptInterface
    @Keep
    fun loadHello(json: String): String {
        var hello = ""
        try {
            // The order is fixed: gzip the bytes first, then encrypt, then Base64 so the binary
            // result can cross the bridge as text; a failure at any step leaves hello as an empty
            // string.
            val compressData = GZipUtils.inGZip(json.toByteArray())
            val data = compressData!!.encrypt()
            // Base64.DEFAULT wraps output with line breaks, so long results reach the page as
            // multi-line text.
            hello = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return hello
    }

    /**
     * Ref.ObjectRef gives the suspend helper a mutable holder to write into; if it writes nothing,
     * the initial empty string is returned.
     */
    @JavascriptInterface
    @Keep
    fun loadHelloData(): String {
        val hello = Ref.ObjectRef<String>()
        hello.element = ""
        runBlocking { com.callevex.app.cp.webview.loadHelloData(hello) }
        return hello.element
    }

    /**
     * Shares the invite link from the current activity.
     */
    @JavascriptInterface
    fun loadInviteUrl(s: String?) {
        val activity = ActivityStackManager.currentActivity?.get()
        if (null != activity) {
            // A null link is shared as an empty string rather than skipped.
            ShareUtils.loadShare(activity, s ?: "")
        }
    }

    /**
     * Returns the device language code.
     */
    @JavascriptInterface
    @Keep
    fun loadLanguageCode(): String {
        return try {
            // API 24 introduced LocaleList, so newer devices read the first preferred locale and
            // older ones the single configuration locale.
            if (Build.VERSION.SDK_INT >= 24) {
                AppManager.getContext().resources.configuration.locales.get(0).language
            } else {
                AppManager.getContext().resources.configuration.locale.language
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the device model.
     */
    @JavascriptInterface
    @Keep
    fun loadModel(): String {
        return Build.MODEL
    }

    /**
     * Blocks until the dialog helper finishes before the bridge call returns; all arguments pass
     * through unchanged.
     */
    @JavascriptInterface
    @Keep
    fun loadMoneyDialog(money: String, offerId: String, tid: String, step: String) {
        runBlocking { cpJsLoadMoneyDialog(money, offerId, tid, step) }
    }

    @JavascriptInterface
    @Keep
    fun loadMoneyDialogDouble(money: String, doubleMoney: String, offerId: String, tid: String, multiple: String, fistReward: String, offerCount: String, index: Int) {
        // Parameter order differs from the page-facing signature: index moves to third position in
        // the helper call.
        runBlocking { cpJsLoadMoneyDialogDouble(money, doubleMoney, index, offerId, tid, multiple, fistReward, offerCount) }
    }

    /**
     * Opens the URL in Chrome if it is installed.
     */
    @JavascriptInterface
    @Keep
    fun loadOpenGoogleChrome(url: String): Boolean {
        var isInstall = false
        try {
            val packageManager = AppManager.getContext().packageManager
            // Any exception while scanning the installed list counts as not installed, so the
            // method returns false without trying to launch.
            val appList = packageManager.getInstalledApplications(0)
            for (each in appList) {
                if (TextUtils.equals("com.android.chrome", each.packageName)) isInstall = true
            }
        } catch (e: java.lang.Exception) {
            isInstall = false
            e.printStackTrace()
        }
        if (isInstall) {
            var result = true
            try {
                val it = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                    // Setting the package restricts the intent to Chrome; if Chrome cannot handle
                    // it, startActivity throws and result becomes false.
                    `package` = "com.android.chrome"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                AppManager.getContext().startActivity(it)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                result = false
            }
            return result
        } else {
            return false
        }
    }

    /**
     * Returns the package name.
     */
    @JavascriptInterface
    @Keep
    fun loadPackageName(): String {
        val packageName = AppManager.getContext().packageName
        AppLog.log("h5 \u8c03\u7528\u5305\u540d\uff1a$packageName")
        return packageName
    }

    /**
     * Returns the progress of a task step by offerId, tid and step.
     */
    @JavascriptInterface
    @Keep
    fun loadProgressForStep(s: String?, tid: String, s1: String?): String {
        // The holder lets the suspend helper overwrite the percentage; "0" is returned when either
        // id is empty, the step is not an integer, or the helper leaves it unchanged.
        val percent = Ref.ObjectRef<String>()
        percent.element = "0"
        try {

            if (TextUtils.isEmpty(s1)) {
                return percent.element
            }
            if (TextUtils.isEmpty(s)) {
                return percent.element
            }
            // s1 is parsed as the step; "2" becomes 2, while "two" throws, is caught, and the log
            // below still runs with "0". The early returns above skip that log.
            val step = s1!!.toInt()
            runBlocking { cpJsLoadProgressForStep(percent, s!!, tid, step) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        AppLog.log("h5-\u83b7\u53d6\u767e\u5206\u6bd4\uff1a" + percent.element + ",offerId:" + s + ",tid:" + tid + ",step:" + s1)
        return percent.element
    }

    /**
     * Quits the app.
     */
    @JavascriptInterface
    @Keep
    fun loadQuitapp() {
        AppManager.exitApp()
    }

    /**
     * Opens the URL in Chrome, falling back to the system browser.
     */
    @JavascriptInterface
    @Keep
    fun loadSystemBrowserForGoogle(url: String): Boolean {
        // Chrome is tried first; only when it is absent or fails does a plain ACTION_VIEW go to
        // whatever handler the system picks. True means one of the two launches started.
        var isSend = loadOpenGoogleChrome(url)
        if (!isSend) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(url)
                AppManager.getContext().startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    /**
     * Returns the system version.
     */
    @JavascriptInterface
    @Keep
    fun loadSystemCode(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Returns the SDK version.
     */
    @JavascriptInterface
    @Keep
    fun loadSystemSdkCode(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    /**
     * Returns whether the task's local timing is on its first day.
     */
    @JavascriptInterface
    @Keep
    fun loadTaskIsFirstDay(s: String?, tid: String): Boolean {
        // Starts as true, so an empty s or tid, or a caught exception, reports first day to the
        // page.
        val isFirstDay = Ref.BooleanRef()
        isFirstDay.element = true
        try {
            if (TextUtils.isEmpty(s)) {
                return isFirstDay.element
            }
            if (TextUtils.isEmpty(tid)) {
                return isFirstDay.element
            }
            runBlocking { cpJsLoadTaskIsFirstDay(isFirstDay, s!!, tid) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        AppLog.log("h5-\u672c\u5730\u8ba1\u65f6\u662f\u5426\u7b2c\u4e00\u5929\u72b6\u6001\uff1a" + isFirstDay.element)
        return isFirstDay.element
    }

    /**
     * The helper's result may be null, which the page sees as "0"; otherwise its toString is
     * returned.
     */
    @JavascriptInterface
    @Keep
    fun loadUM(): String {
        val time = runBlocking { cpJsLoadUmMoney() }
        return if (null == time) {
            "0"
        } else {
            time.toString()
        }
    }

    /**
     * Opens the URL in the in-app web view.
     */
    @JavascriptInterface
    @Keep
    fun loadWebViewActivity(url: String): Boolean {
        AppLog.log("h5 loadWebViewActivity\uff1a" + url)
        // Always returns true; the launcher is given the application context, not the current
        // activity.
        CpWebViewActivity.Launcher.start(AppManager.getContext(), url)
        return true
    }

    /**
     * Logs out.
     */
    @JavascriptInterface
    @Keep
    fun logout() {
        GlobalScope.launch(
            CoroutineName("js接口-logout")
        ) { cpJsLogout() }
    }

    /**
     * Notifies the app of an update.
     */
    @JavascriptInterface
    @Keep
    fun noticeAppUpData(forceUpdate: Boolean, showDialog: Boolean, msg: String, applink: String) {
        UpDataManager.logAndPostUpdate(forceUpdate, showDialog, msg, applink, true)
    }

    /**
     * Launches the first installed app among the given package names.
     */
    @JavascriptInterface
    @Keep
    fun openAppForPackageNames(s: String?): Boolean {
        // Empty input returns false without calling the helper; otherwise the raw package-name
        // string is handed over as is.
        return if (TextUtils.isEmpty(s)) {
            false
        } else runBlocking {
            com.callevex.app.cp.webview.openAppForPackageNames(s)
        } as Boolean
    }

    /**
     * Same empty-input guard as openAppForPackageNames, but it forwards to the separate helper
     * openAppForPackageNames11.
     */
    @JavascriptInterface
    @Keep
    fun openAppForPackageNames11(s: String?): Boolean {
        return if (TextUtils.isEmpty(s)) {
            false
        } else runBlocking {
            com.callevex.app.cp.webview.openAppForPackageNames11(s)
        } as Boolean
    }

    /**
     * Opens the app's page in Google Play.
     */
    @JavascriptInterface
    @Keep
    fun openGooglePlayForApp(s: String?): Boolean {
        // There is no empty check here, unlike startApp and openAppForPackageNames, so null or
        // empty s goes straight to the helper.
        AppLog.log("openGooglePlayForApp->$s")
        return runBlocking {
            com.callevex.app.cp.webview.openGooglePlayForApp(s)
        } as Boolean
    }

    /**
     * Asks for the task list to be refreshed.
     */
    @JavascriptInterface
    @Keep
    fun refreshTaskList() {
        // Posts ActionEvent(1) on the default bus; subscribers tell event kinds apart by that
        // integer.
        EventBusHolder.getDefault().post(ActionEvent(1))
    }

    /**
     * Waits for the refreshingInit helper and returns its Boolean to the page.
     */
    @JavascriptInterface
    @Keep
    fun refreshingInit(): Boolean {
        return runBlocking { com.callevex.app.cp.webview.refreshingInit() } as Boolean
    }

    /**
     * Closes all activities and shows the start screen again.
     */
    @JavascriptInterface
    @Keep
    fun reloadPage() {
        // The stack is cleared first and the start screen launched afterwards, so the new screen
        // is not among the activities being finished.
        ActivityStackManager.finishAll()
        StartOpenScreenActivity.start(AppManager.getContext())
    }

    /**
     * Restarts the app.
     */
    @JavascriptInterface
    @Keep
    fun restartTheApp() {
        // Same two steps, in the same order, as reloadPage.
        ActivityStackManager.finishAll()
        StartOpenScreenActivity.start(AppManager.getContext())
    }

    /**
     * Stores a key-value pair in the cache.
     */
    @JavascriptInterface
    @Keep
    fun saveCache(s: String?, s1: String?): Boolean {
        // Both key and value must be non-empty; an empty value is rejected rather than stored.
        return if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            false
        } else {
            runBlocking { com.callevex.app.cp.webview.saveCache(s, s1) } as Boolean
        }
    }

    /**
     * Shares text.
     */
    @JavascriptInterface
    fun shareText(s: String?): Boolean {
        // Uses the application context, so unlike loadInviteUrl it does not need a current
        // activity.
        return if (TextUtils.isEmpty(s)) {
            false
        } else ShareUtils.shareTextDirect(AppManager.getContext(), s!!)
    }

    /**
     * Opens the offer task page.
     */
    @JavascriptInterface
    fun skipOfferPage() {
        AppManager.getContext().apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing CpMainActivity on top and delivers the
            // extras through onNewIntent instead of creating a new instance.
            this.startActivity(Intent(this, CpMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("KEY_OFFER", true)
                putExtra("KEY_INDEX", 0)
            })
        }
    }

    /**
     * Launches an app by package name.
     */
    @JavascriptInterface
    @Keep
    fun startApp(s: String?): Boolean {
        return if (TextUtils.isEmpty(s)) {
            false
        } else {
            runBlocking {
                com.callevex.app.cp.webview.startApp(s)
            } as Boolean
        }
    }

    /**
     * Starts the local timing for a task.
     */
    @JavascriptInterface
    @Keep
    fun startSystemTime(s: String?): Boolean {
        AppLog.log("startSystemTime:" + s)
        if (TextUtils.isEmpty(s)) {
            return false
        }
        try {
            // Malformed JSON makes Gson throw, which the catch below turns into false.
            val h5StartTime = Gson().fromJson(s, H5StartTime::class.java)
            val appId = h5StartTime.appId
            val offerIds = h5StartTime.offerIds
            val tid = h5StartTime.tid
            val steps = h5StartTime.steps

            AppLog.log("startSystemTime-appId:$appId,offerIds:$offerIds,tid:$tid,steps:${steps.isNullOrEmpty()},H5StartTimeH5StartTime")
            // appId, offerIds and tid must be non-empty and steps must be non-empty; any missing
            // field returns false before the service is asked to start.
            if (TextUtils.isEmpty(h5StartTime.appId)) {
                return false
            }
            if (TextUtils.isEmpty(h5StartTime.offerIds)) {
                return false
            }
            if (TextUtils.isEmpty(h5StartTime.tid)) {
                return false
            }
            if (h5StartTime.steps.isNullOrEmpty()) {
                return false
            }
            // avatar and cacheRestore are optional and default to an empty string and false;
            // firstTime is passed as parsed.
            CpTimeService.IntentLauncher.startTask(
                AppManager.getContext(),
                h5StartTime.offerIds!!,
                h5StartTime.tid!!,
                h5StartTime.avatar ?: "",
                h5StartTime.appId!!,
                h5StartTime.steps!!,
                h5StartTime.firstTime,
                h5StartTime.cacheRestore ?: false
            )
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Stops the local timing for a task.
     */
    @JavascriptInterface
    @Keep
    fun stopSystemTime(s: String?, s1: String?): Boolean {
        if (TextUtils.isEmpty(s)) {
            return false
        }
        if (TextUtils.isEmpty(s1)) {
            return false
        }
        val context = AppManager.getContext()
        val intent = Intent(context, CpTimeService::class.java)
        // s travels under the extra key "5" and s1 under "tid_key", with the action also set to
        // "5".
        intent.action = "5"
        intent.putExtra("5", s!!)
        intent.putExtra("tid_key", s1!!)
        CpTimeService.IntentLauncher.startService(context, intent)
        // True only means the intent was handed to the service launcher, not that timing stopped.
        return true
    }

    /**
     * Quits the app.
     */
    @JavascriptInterface
    @Keep
    fun stopTheApp() {
        // Same call as loadQuitapp.
        AppManager.exitApp()
    }

    /**
     * Passes on the user data of a Telegram authorization.
     */
    @JavascriptInterface
    @Keep
    fun telegramUserData(userJson: String) {
        // The JSON string is posted unparsed; observers of liveDataTelegramUserData do any
        // decoding.
        LiveDataUtils.liveDataTelegramUserData.postValue(userJson)
    }

    /**
     * Returns the app version code.
     */
    @JavascriptInterface
    @Keep
    fun getAppVersionCode(): Int {
        // Returned as a constant rather than read from PackageManager.
        return 51
    }

    /**
     * Returns the app version name.
     */
    @JavascriptInterface
    @Keep
    fun loadAppVersionName(): String {
        return "1.7.1"
    }

    @JavascriptInterface
    @Keep
    fun loadAppEvents(){
    }
    /**
     * Returns the H5 base domain.
     */
    @JavascriptInterface
    @Keep
    fun loadBaseDomain(): String {
        return "https://s.app-host.example/"
    }
}
