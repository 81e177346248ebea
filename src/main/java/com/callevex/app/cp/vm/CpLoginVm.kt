/*
 * Drives the login screen. It starts Google and web sign-ins, runs login network calls in
 * coroutines and reports results through three live data fields. A single loginJob is checked
 * before most login calls start, so while one login coroutine is active a new one is not launched.
 * Web sign-in first needs init data, taken from the cache or fetched, before a URL is built off
 * the main thread and handed to startWebLoginActivityAction on the main thread. Helpers also shake
 * an input field and count how many listed package names are installed.
 */
package com.callevex.app.cp.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.facebook.internal.CallbackManagerImpl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.datacache.getString
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.enpty.CpUserInfoData
import com.callevex.app.cp.enpty.RetData501
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.SaidFileManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog

class CpLoginVm : CpMvpStateViewModel() {

    /**
     * Holds the running login coroutine. loginForOther, loginServiceForGoogle, webLogin and
     * startWebLogin return early while it is active, so a second tap does not start a parallel
     * login.
     */
    var loginJob: Job? = null
    var callbackManager: CallbackManagerImpl? = null

    /**
     * Each live data is built with a lambda that shows a toast with the message of what it is
     * handed.
     */
    val handoffEmailLiveData = CpBaseMutableLiveData<Boolean> { showToast(it.message) }
    val loginLiveData = CpBaseMutableLiveData<CpUserInfoData> { showToast(it.message) }
    val loginHintLiveData = CpBaseMutableLiveData<RetData501> { showToast(it.message) }

    companion object {
        /**
         * Builds the sign-in URL from the init data according to type, then always opens the web
         * login screen on the main thread. An unknown type or missing data yields null, which is
         * passed on as an empty string. For example, type 2998 with base "X" gives
         * "X#/telegramlogin".
         */
        @JvmStatic
        suspend fun startWebLoginActivity(vm: CpLoginVm, data: CpInitData?, type: Int, activity: Activity) {
            suspend fun startWebLoginActivityBody(type: Int, url: String?) {
                withContext(Dispatchers.Main) {
                    vm.startWebLoginActivityAction(activity, url ?: "", type)
                }
            }
            val par = when (type) {
                2998 -> {
                    data?.base?.plus("#/telegramlogin")
                }
                // Type 2999 needs a client id. Without one no authorization URL is built, and the
                // screen still opens, with an empty URL.
                2999 -> {
                    if (data?.pubApp?.twitterClientId != null) {
                        "https://twitter.com/i/oauth2/authorize?response_type=code&client_id=${data?.pubApp?.twitterClientId}&redirect_uri=https://s.app.example/&scope=tweet.read%20users.read%20follows.read%20follows.write&state=state&code_challenge=challenge&code_challenge_method=plain"
                    } else {
                        null
                    }
                }
                else -> null
            }
            startWebLoginActivityBody(type, par)
        }

        /**
         * Adds the profile, email and openid scopes to the default sign-in options and starts the
         * Google account picker. The result arrives in the activity's onActivityResult under
         * requestCode. The login event is reported right after launch, before the user picks an
         * account.
         */
        @JvmStatic
        fun startGoogleSignIn(activity: Activity, requestCode: Int) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(
                    Scope("profile"),
                    Scope("email"),
                    Scope("openid")
                )
                .requestEmail()
                .build()
            val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
            val signInIntent = mGoogleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, requestCode)
            EventManager.reportEvent("af_login_google", null)
        }

        /**震动*/
        @JvmStatic
        fun shakeView(view: EditText?) {
            try {
                val length = DimensionUtils.dpToPxFloat(20f)
                val m2dp = DimensionUtils.dpToPxFloat(10f)
                val d1dp = DimensionUtils.dpToPxFloat(5f)
                // The offsets, in pixels, swing to ±20dp twice, then to ±10dp and ±5dp once each,
                // and end at 0, so the shake dies down. Ten values give nine segments of about 44
                // ms each over the 400 ms duration.
                val animator = ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_X,
                    0f,
                    -length,
                    length,
                    -length,
                    length,
                    -m2dp,
                    m2dp,
                    -d1dp,
                    d1dp,
                    0f
                )
                animator.duration = 400
                // isSelected is set when the shake starts and cleared when it ends.
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view?.isSelected = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        view?.isSelected = true
                    }
                })
                animator.start()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    /**
     * Counts how many names in list are keys of the installed-package map. It returns 0 for a null
     * or empty list, and 99 when the package map is null or empty. Duplicates count once per
     * entry: list [a, b, a] with only a installed gives 2. On an exception it returns the count
     * reached so far.
     */
    suspend fun banApp(context: Context, list: List<String>?): Int {
        var count = 0
        try {
            if (list.isNullOrEmpty()) {
                return count
            }
            val packerList = PackageNameUtils.queryPackageList(context) ?: return 99
            if (packerList.isEmpty()) return 99
            for (item in list) {
                if (packerList.containsKey(item)) {
                    count += 1
                }
            }
            return count
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    /*
    * 登陆失败显示错误文本
    * */
    fun getStringExtraOrFail(errorNumber: Int, name: String, extras: Intent?): String {
        val it = extras?.getStringExtra(name)
        if (it == null) {
            hideLoading()
            showToast(AppManager.getContext().getString(errorNumber))
            AppLog.log("$name 登录失败")
            return ""
        } else {
            return it
        }
    }

    fun loginForOther(email: String, ltype: String?, said: String?) {

        //登陆加载Dialog
        showLoadDialog("")
        if (loginJob?.isActive == true) return
        // Runs the request on the IO dispatcher; a null ltype is sent as an empty string.
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            loginForOtherRequest(this@CpLoginVm, said, email, ltype ?: "")
        }
    }

    /*
    * Google Login
    * */
    fun loginServiceForGoogle(
        errorNumber: Int,
        loginID: String,
        ltype: String,
        token: String?,
        email: String?,
        userName: String?
    ) {
        // Here the dialog is shown only after the guard passes, so a rejected call leaves the UI
        // unchanged.
        if (loginJob?.isActive == true) return
        showLoadDialog("")
        // Calls the other loginServiceForGoogle overload with null email and userName replaced by
        // empty strings. Its arguments come in a different order from this method's parameters.
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            loginServiceForGoogle(token, ltype, loginID, email ?: "", userName ?: "", errorNumber)
        }
    }

    fun upLoadSaid(
        errorNumber: Int,
        loginID: String?,
        ltype: String?,
        email: String?,
        loginData: String?
    ) {
        // There is no loginJob guard here, and the coroutine runs on viewModelScope's main
        // dispatcher. Each null argument becomes an empty string.
        viewModelScope.launch {
            upLoadSaid(loginID ?: "", ltype ?: "", email ?: "", loginData ?: "", errorNumber)
        }
    }

    fun upLoadSaidOther(email: String, pass: String) {
        viewModelScope.launch {
            // If the cached "CACHE_TAG_NO_PERMISSIONS" value is "0", or no cached user has a uid,
            // login goes ahead with a null said and SaidFileManager is not read. The pass argument
            // is forwarded in loginForOther's ltype position.
            if (getString("CACHE_TAG_NO_PERMISSIONS") == "0") {
                loginForOther(email, pass, null)
                return@launch
            }
            val user = SpManager.loadUserData()
            if (TextUtils.isEmpty(user?.uid)) {//缓存中用户有数据才继续
                loginForOther(email, pass, null)
                return@launch
            }
            showLoadDialog("")
            // The said is read for freshly loaded user data and passed as the third argument.
            // loginForOther then shows its own load dialog as well.
            val it = SaidFileManager.getSaid(AppManager.getContext(), SpManager.loadUserData())
            AppLog.log("SaidFileManager-login- result = $it")
            loginForOther(email, pass, it)
        }
    }

    fun upLoadWebSaid(errorNumber: Int, loginID: String?, ltype: String?) {
        // The same upload as upLoadSaid, without e-mail and password.
        viewModelScope.launch {
            upLoadSaid(loginID ?: "", ltype ?: "", "", "", 0)
        }
    }

    /*
    *  共用登陆数据提交
    * */
    fun webLogin(url: Int, data: String?, type: String, deviceId: String?) {
        // url is a string resource id, used only as the toast text when an ApiException is caught.
        try {
            if (loginJob?.isActive == true) return

            showLoadDialog("")
            loginJob = viewModelScope.launch(Dispatchers.IO) {
            }

        }
        // The ApiException status code indicates the detailed failure reason.
        catch (e: ApiException) {
            hideLoading()
            e.printStackTrace()
            showToast(AppManager.getContext().getString(url))
            AppLog.log("登录失败" + e.statusCode)
            AppLog.log("登录失败" + e.statusMessage)
        }
    }

    fun startWebLogin(activity: Activity, type: Int) {
        if (loginJob?.isActive == true) return
        //加载
        showLoadDialog("")
        // On the IO dispatcher, cached init data is reused only when both the client id and base
        // are present; otherwise it is fetched over HTTP. For example, a cached base with a null
        // client id forces a fetch, even for a type that only uses base.
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            //加载缓存数据看看有无
            val data = SpManager.loadInitData()
            val urlValue = data?.pubApp?.twitterClientId
            if (urlValue != null && data?.base != null) {
                startWebLoginActivity(this@CpLoginVm, data, type, activity)
                return@launch
            }
            //http网络加载初始化
            val spaceResult = UpDataManager.loadInitHttp()
            if (spaceResult.success) {
                startWebLoginActivity(this@CpLoginVm, spaceResult.value, type, activity)
            } else {
                // On failure the error, or a NullPointerException when the error is null, goes to
                // toastException, and the web login screen is not opened.
                spaceResult.loadError {
                    toastException(it ?: NullPointerException("failed to get init data"))
                }
            }
        }
    }

}
