package com.callevex.app.cp.activity

import android.accounts.Account
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.base.datacache.saveString
import com.callevex.app.base.http.utils.HttpUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.ActivityLoginBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.dialog.NetErrorDialog
import com.callevex.app.cp.dialog.UserBanDialog
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.GoogleAdManager
import com.callevex.app.cp.manager.SaidFileManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.manager.YouMiManager
import com.callevex.app.cp.manager.push.PushManager
import com.callevex.app.cp.utils.GoogleApiService
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.PrivacyClickableSpan
import com.callevex.app.cp.utils.TermsClickableSpan
import com.callevex.app.cp.utils.Validators
import com.callevex.app.cp.vm.CpLoginVm
import com.callevex.app.cp.vm.FacebookLoginCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import logging.AppLog
import loading.LoadingDialogApi

@Keep
class CpLoginActivity : CpMvpActivity<CpLoginVm>() {
    private var loginDialog: AlertDialog? = null
    private var dialogBan: UserBanDialog? = null
    private var mBinding: ActivityLoginBinding? = null
    object Launcher {
        /**
         * 启动当前页面
         */
        fun start(context: Context) {
            val intent = Intent(context, CpLoginActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing login screen and closes anything above
            // it. NEW_TASK allows starting from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getContentView(inflater: LayoutInflater): View {
        val viewInflate = ActivityLoginBinding.inflate(inflater)
        mBinding = viewInflate
        return viewInflate.root
    }

    override fun getILoadingDialog(): LoadingDialogApi {
        return LoadingDialog(this)
    }

    override fun initUpData() {
        UpDataManager.bindUpdateDialog(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        HttpUtils.getAdIdInfo(this)
        HttpUtils.getGoogleConfig(this)
        mViewModel.callbackManager = CallbackManagerImpl()
        try {
            // Clears any current Facebook login before the callback is registered. A failure here
            // is only logged.
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LoginManager.getInstance()
            .registerCallback(mViewModel.callbackManager, FacebookLoginCallback(mViewModel))
        val textView = mBinding?.footerText
        if (textView != null) {
            val agreementNotice = textView.context.getString(R.string.agreement_notice)
            val termsOfService = textView.context.getString(R.string.terms_of_service)
            val and = textView.context.getString(R.string.and)
            val privacyPolicy = textView.context.getString(R.string.privacy_policy)
            val spannableString = SpannableStringBuilder(agreementNotice)
            spannableString.append(termsOfService).append(and).append(privacyPolicy)
            val termsClickableSpan = TermsClickableSpan()
            // Span offsets follow the append order notice + terms + and + privacy. For example,
            // with lengths 30, 16, 5 and 14, terms covers 30..46 and privacy covers 51..65, which
            // is measured back from the end.
            spannableString.setSpan(
                termsClickableSpan,
                agreementNotice.length,
                agreementNotice.length + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            val privacyClickableSpan = PrivacyClickableSpan()
            spannableString.setSpan(
                privacyClickableSpan,
                spannableString.length - privacyPolicy.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val color = ContextCompat.getColor(textView.context, R.color.color_FF929292)
            // Separate color and size span objects are needed for each range, because setting the
            // same span object again moves it instead of adding a second copy.
            val colorSpan = ForegroundColorSpan(color)
            val sizeSpan1 = AbsoluteSizeSpan(14, true)
            val colorSpan2 = ForegroundColorSpan(color)
            val sizeSpan2 = AbsoluteSizeSpan(14, true)
            spannableString.setSpan(
                colorSpan,
                agreementNotice.length,
                agreementNotice.length + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                sizeSpan1,
                agreementNotice.length,
                agreementNotice.length + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                colorSpan2,
                spannableString.length - privacyPolicy.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                sizeSpan2,
                spannableString.length - privacyPolicy.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            textView.text = spannableString

            // Without LinkMovementMethod the clickable spans do not receive taps. The transparent
            // highlight hides the selection color on a tapped link.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setHighlightColor(textView.context.resources.getColor(android.R.color.transparent))
        }

        changeStateJson()
    }

    /**
     * 切换json配置
     */
    private fun changeStateJson() {
        lifecycleScope.launchWhenCreated {
            try {
                val loadDeployJson = SpManager.loadDeployJson()
                val load = JSONObject(loadDeployJson)
                AppLog.json("facebookLogin-loadDeployJson:$loadDeployJson")
                AppLog.json("facebookLogin-load:$load")
                val lucky_facebookLogin = load.getInt("lucky_facebookLogin")
                // Optional keys: when one is missing, the empty catch makes the value Unit, which
                // never equals 1, so that provider's row is hidden. A missing lucky_facebookLogin
                // instead throws to the outer catch and leaves every row at its layout default.
                val lucky_telegramLogin = try {
                    load.getInt("lucky_telegramLogin")
                } catch (e: Exception) {
                }
                val lucky_twitterLogin = try {
                    load.getInt("lucky_twitterLogin")
                } catch (e: Exception) {
                }
                val lucky_tiktokLogin = try {
                    load.getInt("lucky_tiktokLogin")
                } catch (e: Exception) {
                }
                if (lucky_facebookLogin == 1) {
                    mBinding?.backButton?.visibility = View.VISIBLE
                    mBinding?.iconImage?.visibility = View.VISIBLE
                    mBinding?.titleText?.visibility = View.VISIBLE
                } else {
                    mBinding?.backButton?.visibility = View.GONE
                    mBinding?.iconImage?.visibility = View.GONE
                    mBinding?.titleText?.visibility = View.GONE
                }

                if (lucky_telegramLogin == 1) {
                    mBinding?.optionButtonTwo?.visibility = View.VISIBLE
                    mBinding?.optionIconTwo?.visibility = View.VISIBLE
                    mBinding?.optionTextTwo?.visibility = View.VISIBLE
                } else {
                    mBinding?.optionButtonTwo?.visibility = View.GONE
                    mBinding?.optionIconTwo?.visibility = View.GONE
                    mBinding?.optionTextTwo?.visibility = View.GONE
                }

                if (lucky_twitterLogin == 1) {
                    mBinding?.optionButtonFour?.visibility = View.VISIBLE
                    mBinding?.optionIconFour?.visibility = View.VISIBLE
                    mBinding?.optionTextFour?.visibility = View.VISIBLE
                } else {
                    mBinding?.optionButtonFour?.visibility = View.GONE
                    mBinding?.optionIconFour?.visibility = View.GONE
                    mBinding?.optionTextFour?.visibility = View.GONE
                }

                if (lucky_tiktokLogin == 1) {
                    mBinding?.optionButtonThree?.visibility = View.VISIBLE
                    mBinding?.optionIconThree?.visibility = View.VISIBLE
                    mBinding?.optionTextThree?.visibility = View.VISIBLE
                } else {
                    mBinding?.optionButtonThree?.visibility = View.GONE
                    mBinding?.optionIconThree?.visibility = View.GONE
                    mBinding?.optionTextThree?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理第三方登录回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLog.json("onActivityResult-requestCode:$requestCode,resultCode:$resultCode,data:${data?.dataString}")
        var isConsumed = false
        // The Facebook callback manager gets the first look at every result. Only results it does
        // not claim are matched against this screen's own request codes.
        if (mViewModel.callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            ) == true
        ) {
            isConsumed = true
        } else if (resultCode == RESULT_OK) {
            isConsumed = true
            when (requestCode) {
                2999 -> {
                    val stringExtraOrFail =
                        mViewModel.getStringExtraOrFail(R.string.twitter, "tag_twitter_data", data)
                    // When the extra is null or empty, nothing is uploaded.
                    if (!stringExtraOrFail.isNullOrEmpty()) {
                        mViewModel.upLoadWebSaid(R.string.twitter, stringExtraOrFail, "4")
                    }
                }

                2998 -> {
                    val stringExtraOrFail = mViewModel.getStringExtraOrFail(
                        R.string.telegram,
                        "tag_telegram_data",
                        data
                    )
                    if (!stringExtraOrFail.isNullOrEmpty()) {
                        mViewModel.upLoadWebSaid(R.string.telegram, stringExtraOrFail, "3")
                    }
                }

                1001, 1003, 1004 -> {
                    val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        val account = signInTask.getResult(ApiException::class.java)
                        if (account == null) {
                            showToast(AppManager.getInstance().getString(R.string.google_error))
                            AppLog.error("google登录失败")
                            return
                        }
                        val account1 = account.email?.let {
                            Account(
                                it,
                                "com.google"
                            )
                        }
                        // The request code records how Google sign-in was started: 1001 from the
                        // button gives 0, and the 1003 and 1004 retries started after the hint
                        // screen give 1 and 2.
                        val type = if (1003 == requestCode) {
                            1
                        } else if (1004 == requestCode) {
                            2
                        } else {
                            0
                        }
                        val serverAuthCode = account.serverAuthCode
                        // A missing server auth code is sent as an empty string, not null. The
                        // last argument of each upload call is a fixed per-provider value: "1"
                        // Google, "3" Telegram, "4" Twitter, "5" TikTok, "6" email.
                        mViewModel.upLoadSaid(type, serverAuthCode ?: "", "1", null, null)
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        showToast(AppManager.getInstance().getString(R.string.google_error))
                        AppLog.error("登录失败" + e.statusCode)
                        AppLog.error("登录失败" + e.statusMessage)
                    }
                }

                // 1002 is the hint screen started from loginHintLiveData. It chains into a second
                // Google sign-in and uploads nothing itself.
                1002 -> {
                    val ret = data?.getIntExtra("TAG_DATA_RESOK_KEY", 0)

                    if (ret == 1) {
                        CpLoginVm.startGoogleSignIn(this, 1003)
                    } else {
                        CpLoginVm.startGoogleSignIn(this, 1004)
                    }
                    return
                }

                else -> {
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Every cancelled result is consumed and the loading state is cleared. Only results
            // that are neither OK nor cancelled, and were not claimed by Facebook, reach super.
            isConsumed = true
            when (requestCode) {
                1002 -> {
                }

                2999 -> {
                    showToast(AppManager.getInstance().getString(R.string.twitter))
                }

                2998 -> {
                    showToast(AppManager.getInstance().getString(R.string.telegram))
                }

                else -> {
                    showToast("login failed requestCode = $requestCode")
                }
            }
            mViewModel.hideLoading()
        }
        if (isConsumed) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // While the email form is shown, back returns to the provider list instead of leaving.
        // Otherwise the screen closes and the task goes to the background.
        if (mBinding?.topLayout?.visibility == View.VISIBLE) {
            mViewModel.handoffEmailLiveData.postValue(false)
        } else {
            super.onBackPressed()
            AppManager.moveTaskToBack()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showNetWorkErrorView(message: String?) {
        super.showNetWorkErrorView(message)
        NetErrorDialog(this, null).show()
    }

    override fun getBaseViewModel(): CpLoginVm? {
        return ViewModelProvider(this)[CpLoginVm::class.java]
    }

    override fun refreshAgain() {

    }

    override fun setListener() {
        mBinding?.passwordInput?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val imm =
                    AppManager.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mBinding?.passwordInput?.windowToken, 0)
            }
            // Returning false lets the default editor action still run after the keyboard is
            // hidden.
            false
        }

        mBinding?.loginButton?.setOnClickListener {
            onAccountLoginClick(it)
        }
        mBinding?.buttonLayout?.setOnClickListener {
            onAgreementHintClick(it)
        }

        mBinding?.backButton?.setOnClickListener {
            onFacebookClick(it)
        }

        mBinding?.optionButtonTwo?.setOnClickListener {
            onTelegramClick(it)
        }
        mBinding?.optionButtonFour?.setOnClickListener {
            onTwitterClick(it)
        }
        mBinding?.closeButton?.setOnClickListener {
            onGoogleClick(it)
        }
        mBinding?.optionButtonThree?.setOnClickListener {
            onTiktokClick(it)
        }
        mBinding?.logoImage?.setOnClickListener {
            onPrivacyToggleClick(it)
        }
    }

    /**
     * Returns true when login must be blocked, that is when the agreement toggle is not selected.
     * When the binding is null, nothing is blocked.
     */
    private fun checkPrivacy() : Boolean{
        if (mBinding?.logoImage?.isSelected == false) {
            showToast(
                getString(R.string.privacy_policy_agreement_notice)
            )
            return true
        }
        return false
    }

    override fun startRefresh() {
        mViewModel.loginLiveData.observe(this) { retInfo ->
            if (retInfo.playIntegrityState == 1) {
                AppLog.json("GoogleApiService-startLoadGoogleApi")
                GoogleApiService.retryCount.getAndSet(0)
                AppLog.json("GoogleApiService-handServiceIsOpen")
                GoogleApiService.createToken(0)
            }
            CpMainActivity.CpMainLauncher.start(this)
            GoogleAdManager.onLoginSuccess()
            SaidFileManager.onLoginSuccess()
            PushManager.onLoginSuccess()
            YouMiManager.initSdk(AppManager.getInstance() as Application)
            SpManager.saveFirstLogin()

            // Finishing the screen keeps back navigation from returning to login once the main
            // screen is open.
            this.finish()
        }

        mViewModel.loginHintLiveData.observe(this) {
            if (it != null) {
                val newApp = it.newApp ?: ""
                val oldApp = it.oldApp ?: ""

                val intent = Intent(this, LoginHintActivity::class.java).apply {
                    putExtra("TAG_DATA_NAME1", oldApp)
                    putExtra("TAG_DATA_NAME2", newApp)
                }
                startActivityForResult(intent, 1002)
                // The value is reset to null after it is handled, so re-observing, for example
                // after recreation, does not open the hint screen again. The observers skip null.
                mViewModel.loginHintLiveData.value = null
            }
        }

        mViewModel.handoffEmailLiveData.observe(this) {
            if (it != null) {
                if (it) {
                    mBinding?.topLayout?.visibility = View.VISIBLE
                    mBinding?.contentLayout?.visibility = View.GONE
                } else {
                    mBinding?.topLayout?.visibility = View.GONE
                    mBinding?.contentLayout?.visibility = View.VISIBLE
                }
                // Reset to null for the same reason. Both posting sites use postValue, so the
                // toggle is applied on the main thread.
                mViewModel.handoffEmailLiveData.value = null
            }
        }

        lifecycleScope.launchWhenCreated {
            // An empty FCM token is written on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                saveString(
                    "User_fcm_token",
                    ""
                )
            }
        }

        LiveDataUtils.liveDataTikTokCodeData.observe(this) {
            // This screen uploads the TikTok code from this LiveData, not from onActivityResult.
            // Clearing it afterwards stops the same code from being uploaded twice.
            if (!it.isNullOrEmpty()) {
                mViewModel.upLoadWebSaid(R.string.tiktok, it, "5")
                LiveDataUtils.liveDataTikTokCodeData.value = null
            }
        }
        LiveDataUtils.liveDataBan?.observe(this) { banData ->
            if (null == dialogBan) {
                // One ban dialog is created and reused. The message is refreshed on every
                // emission, even when the dialog is already showing.
                dialogBan = UserBanDialog(this)
            }
            if (null != dialogBan && !dialogBan!!.isShowing) {
                dialogBan?.show()
            }
            dialogBan?.setBanMessage(banData)
            val eventMap = mutableMapOf<String, Any?>()
            // The event map gets an entry only when ename is present; it maps ename to msg.
            banData.ename?.let { eventName->
                eventMap[eventName] = banData.msg
            }
            EventManager.reportEvent("af_show_ban", eventMap)
        }
        EventManager.reportEvent("af_show_login", null)
    }
    fun onFacebookClick(view: View?) {
        if (checkPrivacy()) {
            return
        }
        val loginManager = LoginManager.getInstance()
        val permissions = listOf("public_profile", "email") // 使用 listOf 初始化权限列表
        // The Facebook result comes back through the callback manager in onActivityResult.
        loginManager.logInWithReadPermissions(this, permissions)
        EventManager.reportEvent("af_login_fb",null)
    }

    fun onTwitterClick(view: View?) {
        if (checkPrivacy()) {
            return
        }
        mViewModel.startWebLogin(this, 2999)
    }

    fun onPrivacyToggleClick(view: View?) {
        if (view != null) {
            view.isSelected = !view.isSelected
        }
    }

    fun onTiktokClick(view: View?) {
        if (checkPrivacy()) {
            return
        }
        val tiktokOpenApi = TikTokOpenApiFactory.create(this)
        // State is a fixed string here.
        val request = Authorization.Request().apply {
            scope = "user.info.basic"
            state = "login_state"
        }
        tiktokOpenApi.authorize(request)
    }

    fun onTelegramClick(view: View?) {
        if (checkPrivacy()) {
            return
        }
        mViewModel.startWebLogin(this, 2998)
    }

    fun onAgreementHintClick(view: View?) {
        mViewModel.handoffEmailLiveData.postValue(true)

    }

    fun onGoogleClick(view: View?) {
        if (checkPrivacy()) {
            return
        }
        CpLoginVm.startGoogleSignIn(this, 1001)
    }


    fun onAccountLoginClick(view: View?) {
        // The same agreement check as checkPrivacy, written inline.
        if (mBinding?.logoImage?.isSelected == false) {
            showToast(
                getString(R.string.privacy_policy_agreement_notice)
            )
            return
        }
        mViewModel.apply {
            val emailInput = mBinding?.accountInput
            val passwordInput = mBinding?.passwordInput
            try {
                if (null != emailInput && null != passwordInput) {
                    // Input is trimmed before it is checked. An empty email or password shakes its
                    // field, and a badly formed email shows a toast. In each case nothing is sent.
                    val email = emailInput.text.toString().trim()
                    if (TextUtils.isEmpty(email)) {
                        CpLoginVm.shakeView(emailInput)
                        return
                    }
                    // 2. 验证邮箱格式
                    if (!Validators.EMAIL_ADDRESS.matcher(email).matches()) {
                        // 提示邮箱格式不正确
                        showToast(AppManager.getInstance().getString(R.string.email_notice))
                        return
                    }

                    val password = passwordInput.text.toString().trim()
                    if (TextUtils.isEmpty(password)) {
                        CpLoginVm.shakeView(passwordInput)
                        return
                    }

                    mViewModel.upLoadSaid(0, "", "6", email, password)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun showLoginDialog(view: View) {
        // The dialog is built once and reused. Only the account is required; an empty password is
        // passed through.
        if (loginDialog == null) {
            val dialogView = layoutInflater.inflate(R.layout.v_login_dialog, null)
            val accountEditText =
                dialogView.findViewById<EditText>(R.id.v_login_et_account)!!
            val passwordEditText =
                dialogView.findViewById<EditText>(R.id.v_login_et_password)!!
            dialogView.findViewById<Button>(R.id.v_login_btn)!!
                .setOnClickListener { v: View? ->
                    val account = accountEditText.text.toString().trim()
                    val password = passwordEditText.text.toString().trim()
                    if (TextUtils.isEmpty(account)) {
                        showToast("account cannot be empty")
                        return@setOnClickListener

                    }
                    loginDialog?.dismiss()
                    mViewModel.upLoadSaidOther(account, password)
                }
            loginDialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
            loginDialog!!.setCanceledOnTouchOutside(false)
        }
        if (loginDialog != null) {
            loginDialog!!.show()
        }
    }

}
