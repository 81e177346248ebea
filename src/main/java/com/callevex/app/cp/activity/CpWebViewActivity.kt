/*
 * Hosts a web page whose address arrives as an intent extra and links it to native Android
 * features. A launcher builds the intent, the activity reads the address, and WebViewActivityUtils
 * loads it into the web container. Results from the gallery, storage permissions, EventBus
 * messages and shared LiveData values flow back to the page, either as calls to named JavaScript
 * functions or as native dialogs. Request codes 1001 (gallery) and 1002 (storage permission) link
 * each request to its result handler. The active URL is kept in h5Url and is replaced when a new
 * intent arrives.
 */
package com.callevex.app.cp.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.ActivityWebViewBinding
import com.callevex.app.cp.dialog.DoubleRewardDialog
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.dialog.MoneyRewardDialog
import com.callevex.app.cp.dialog.UserBanDialog
import com.callevex.app.cp.dialog.UserExpiredDialog
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager
import com.callevex.app.cp.vm.CpWebViewModel
import com.callevex.app.cp.webview.webutils.WebViewActivityUtils

import event.ActionEvent
import loading.LoadingDialogApi
import logging.AppLog

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Keep
class   CpWebViewActivity : CpMvpActivity<CpWebViewModel>(),GalleryCallback  {
    /**
     * View binding inflated in getContentView; every later access to mBanding assumes that has
     * already run.
     */
    lateinit var  mBanding: ActivityWebViewBinding
    /**
     * Created in initView; every use goes through a safe call, so any step that runs before it
     * exists is silently skipped.
     */
    internal var webViewUtils: WebViewActivityUtils?=null
    /**
     * Starts empty but becomes null when the intent has no TAG_URL_KEY extra, because
     * getStringExtra returns null for a missing key.
     */
    private var h5Url: String? = ""
    /**
     * Created once and then reused, so repeated logout signals show the same dialog instead of
     * stacking new ones.
     */
    private var dialogLogOut: UserExpiredDialog? = null
    private var dialogBan: UserBanDialog? = null
    override fun  getILoadingDialog(): LoadingDialogApi {
        return LoadingDialog(this)
    }

    override fun  getContentView(inflater: LayoutInflater): View {
        mBanding = ActivityWebViewBinding.inflate(inflater)
        return mBanding.root
    }

    override fun  getStatsView(): Any? {
        return null
    }

    /**
     * TAG_TITLE_SHOW_KEY defaults to true and is posted inverted. For example, launching with
     * showToolBar=false posts true, and the observer in startRefresh then hides the toolbar.
     */
    fun getHttpUrl(intent: Intent){
        h5Url= intent.getStringExtra("TAG_URL_KEY")
        val closeShow= intent.getBooleanExtra("TAG_TITLE_SHOW_KEY",true)
        webViewUtils?.liveDataTitleClose?.postValue(!closeShow)
    }

    override fun  initUpData() {
        UpDataManager.bindUpdateDialog(this@CpWebViewActivity)
    }

    /**
     * EventBus registration is guarded so a second call cannot register twice, and onDestroy
     * undoes it.
     */
    override fun  initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The helper must be assigned before getHttpUrl runs, or the title-close value would be
        // dropped by the safe call.
        val utils = WebViewActivityUtils(this, this)
        this@CpWebViewActivity.webViewUtils = utils
        utils.initWebClients(this, null, null)
        // Shows the cached balance only once the activity is resumed; if no user data is stored,
        // the label keeps its current text.
        lifecycleScope.launchWhenResumed {
            SpManager.loadUserData()?.let {
                mBanding.actionText?.text=it.balance.toString()
            }
        }

        val intent = intent
        getHttpUrl(intent)
    }

    override fun  getBaseViewModel(): CpWebViewModel {
        return ViewModelProvider(this)[CpWebViewModel::class.java]
    }

    override fun  setListener() {
        mBanding.moreButton?.setOnClickListener {
            this.finish()
        }
    }
    /**
     * Type 1 asks for a document picker and any other type asks for the image picker. Every path
     * uses request code 1001, which onActivityResult matches. If a permission is missing, the
     * method only shows a toast and does not request the permission.
     */
    override fun  openGallery(type: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this@CpWebViewActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                showPermissionMsg("no relevant permissions")
            }else{
                if (type == 1) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.setTypeAndNormalize("image/*")
                    // Fall back to the system photo picker when nothing can open documents
                    startActivityForResult(
                        if (intent.resolveActivity(packageManager) == null) Intent(MediaStore.ACTION_PICK_IMAGES) else intent,
                        1001
                    )
                } else {
                    val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    intent.type = "image/*"
                    startActivityForResult(intent, 1001)
                }
            }
        }else{
            // Below Android 13, both the read and the write storage permissions must be granted.
            if (ContextCompat.checkSelfPermission(this@CpWebViewActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this@CpWebViewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                showPermissionMsg("no relevant permissions")
            } else {
                if (type == 1) {
                    // setIntent replaces the activity's own intent, so each following bare
                    // `intent` refers to this picker request and not to the launch intent.
                    setIntent(Intent(Intent.ACTION_OPEN_DOCUMENT))
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.setTypeAndNormalize("image/*")
                    if (intent.resolveActivity(packageManager) == null) {
                        // If no app can open documents, the intent is swapped for a MediaStore
                        // pick, and that pick is what gets started.
                        setIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                    }
                    startActivityForResult(intent, 1001)
                } else {
                    setIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                    intent.setTypeAndNormalize("image/*")
                    startActivityForResult(intent, 1001)
                }
            }
        }



    }
    fun showPermissionMsg(msg: String){
        showToast(msg)
    }
    override fun  onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success the picked URI, which may be null, is handed to the web helper; any other
        // result code, including a cancel, only shows the cancel toast.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                webViewUtils?.loadOpenGalleryResult(data?.data)
            } else {
                showToast(this@CpWebViewActivity.getString(R.string.text_cancel_all))
            }
        }
    }
    override fun  onDestroy() {
        // The WebView is torn down first, then EventBus is unregistered, and only after that does
        // the base class finish destroying the activity.
        webViewUtils?.destroyWebView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    /**
     * Runs on the main thread and reacts only to type 2 once a web agent exists; it posts to
     * liveDataH5RefreshCache, whose observer calls refreshCache() in the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMsg(msg: ActionEvent?) {
        if (msg!=null) {
            val agent = webViewUtils?.agentWeb
            if (agent != null) {
                if (msg.type == 2) {
                    mViewModel.liveDataH5RefreshCache.postValue(null)

                }
            }
        }
    }

    override fun  refreshAgain() {
        // Reloads the current h5Url; the non-null assertion throws if no URL was ever read.
        webViewUtils?.loadActivityUrl(this, h5Url!!, mBanding.webContainer, false)
    }

    override fun  onPause() {
        super.onPause()
    }
    override fun  onResume() {
        // The web helper resumes before the base class does, and a user info update is then
        // started through CpService on every resume.
        webViewUtils?.resume()
         super.onResume()
        CpService.startServiceUpdateUserInfo()

    }
    override fun  onRestart() {
        super.onRestart()
        // Waits until the activity is resumed plus 500 ms, then asks the page to refresh its offer
        // details.
        lifecycleScope.launchWhenResumed {
            delay(500L)
            webViewUtils?.let { utils ->
                utils.injectJsFunction("javascript:refreshDetailOffer()")
                // The flag is cleared before answering so the pending JS dialog is confirmed or
                // cancelled only once. Below Android M, overlays count as allowed, so the dialog
                // is always confirmed.
                if (utils.fullWindowEnabled) {
                    utils.fullWindowEnabled = false
                    // Answer the pending JS dialog according to the overlay permission
                    val context: Context = utils.activity
                    val canDrawOverlays = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Settings.canDrawOverlays(context)
                    } else {
                        true
                    }
                    if (!canDrawOverlays) {
                        utils.pendingResult?.cancel()
                    } else {
                        utils.pendingResult?.confirm()
                    }
                }
            }
        }
    }
    override fun  onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new non-empty URL replaces the current one and reloads. With no URL in either the
            // intent or the activity, the activity opens StartOpenScreenActivity and closes
            // itself. An empty extra while a URL is already loaded changes nothing.
            if (!TextUtils.isEmpty(intent.getStringExtra("TAG_URL_KEY"))) {
                getHttpUrl(intent)
                refreshAgain()
            } else {
                if(TextUtils.isEmpty(h5Url)){
                    StartOpenScreenActivity.start(this)
                    finish()
                }
            }
        }
    }

    override fun  onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The web helper gets the key event first, and the activity's default handling runs only
        // when the helper does not return true.
        return if (webViewUtils?.handleKeyDown(keyCode,event) == true) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun  onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1002) {
            // Any single denied grant counts as refused. An empty result array, as when the
            // request is interrupted, is also reported as refused.
            val isDenied = grantResults.firstOrNull { it ==PackageManager.PERMISSION_DENIED  }
            // For example, [GRANTED, DENIED] reports false, and [GRANTED, GRANTED] reports true.
            if (isDenied == null && grantResults.isNotEmpty()) {
                webViewUtils?.onStoragePermissionResult(true)
            } else {
                webViewUtils?.onStoragePermissionResult(false)
            }
        }
    }

    /**
     * Requests permission only when it is missing, with request code 1002. If it is already
     * granted, the helper is told true at once, so it gets the same callback either way.
     */
    override fun  loadStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this@CpWebViewActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this@CpWebViewActivity, arrayOf<String?>(Manifest.permission.READ_MEDIA_IMAGES), 1002)
            }else{
                webViewUtils?.onStoragePermissionResult(true)
            }
        }else{
            if (ContextCompat.checkSelfPermission(this@CpWebViewActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this@CpWebViewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // Both storage permissions are requested together, so the result handler sees two
                // grant entries.
                ActivityCompat.requestPermissions(this@CpWebViewActivity, arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 1002)
            } else {
                webViewUtils?.onStoragePermissionResult(true)
            }
        }

    }
    override fun  startRefresh() {
        // A non-null colour shows the refresh image tinted with that colour, and null hides it.
        // The visibility is logged before and after the change.
        webViewUtils?.liveDataTitleColor?.observe(this) {
            AppLog.log("color:" + it + "," + Thread.currentThread()+","+mBanding.refreshImage?.visibility)
            mBanding.refreshImage?.visibility =
                    if (it != null) {
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
            if (it != null) {
                mBanding.refreshImage?.setBackgroundColor(it)
            }

            AppLog.log("color:" + it + "," + Thread.currentThread()+","+mBanding.refreshImage?.visibility)
        }
        // A null value leaves the toolbar as it is, and only an explicit true or false changes it.
        webViewUtils?.liveDataTitleClose?.observe(this) {
            if (it==true){
                mBanding.toolbarLayout?.visibility = View.GONE
            }else if (it==false){
                mBanding.toolbarLayout?.visibility = View.VISIBLE
            }
        }
        // Without a URL the activity closes before loading and before registering the observers
        // below.
        if(TextUtils.isEmpty(h5Url)){
            finish()
            return
        }
        webViewUtils?.loadActivityUrl(this, h5Url!!, mBanding.webContainer, false)

        // Each signal first refreshes the page's offers, then waits until the activity is resumed
        // and reads the stored money info. dialogType 1 opens DoubleRewardDialog with 0 and type 2
        // opens it with 1. A null or any other type opens MoneyRewardDialog, which also receives
        // the close image and balance views. Nothing is shown if no money info is stored.
        ShowMoneyManager.showDialogLiveData.observe(this) {
                        webViewUtils?.injectJsFunction("javascript:refreshDetailOffer()")
                    lifecycleScope.launchWhenResumed {
                        val userInfo = SpManager.loadUserData()
                        val balanCe = userInfo?.balance ?: 0L
                        val showMoneyInfo = ShowMoneyManager.loadMoney()
                        showMoneyInfo?.let { it1 ->
                            when (it1.dialogType ?: 0) {
                                1 -> {
                                    DoubleRewardDialog(this@CpWebViewActivity, 0,it1).show()
                                }

                                2 -> {
                                    DoubleRewardDialog(this@CpWebViewActivity, 1,it1).show()
                                }

                                else -> {
                                    MoneyRewardDialog(this@CpWebViewActivity, mBanding.closeImage, mBanding.actionText, it1,(it1.multiple),it1.dialogType?:0).show()

                                }
                            }
                        }
                    }
                }
        // The value is reset to null after showing, because LiveData would otherwise deliver the
        // last value again to the next observer. The null check ignores that reset.
        LiveDataUtils.liveDataLogOut.observe(this) {
            if (it != null) {
                if (dialogLogOut == null) {
                    dialogLogOut =
                        UserExpiredDialog(this@CpWebViewActivity)
                }
                dialogLogOut?.show()
                LiveDataUtils.liveDataLogOut.value = null
            }
        }

        // Updates both header labels whenever new user info is posted.
        LiveDataUtils.liveDataUserInfo.observe(this) {
            if (it!=null){
                mBanding.actionText?.text=it.balance.toString()
                mBanding.titleText?.text=it.cashCoupon.toString()
            }
        }
        mViewModel.liveDataH5RefreshCache.observe(this) {
            webViewUtils?.injectJsFunction("javascript:refreshCache()")
        }
        // One ban dialog is reused. It is shown only if it is not already visible, and its message
        // is updated on every emission. The analytics event carries ename mapped to msg, or an
        // empty map when ename is null.
        LiveDataUtils.liveDataBan?.observe(this) {
            if (dialogBan == null) {
                dialogBan =
                    UserBanDialog(this@CpWebViewActivity)
            }
            if (dialogBan?.isShowing == false) {
                dialogBan?.show()
            }
            dialogBan?.setBanMessage(it)
            var map = mutableMapOf<String, String?>()
            if (it.ename != null){
                map[it.ename!!] =it.msg
            }
            EventManager.reportEvent("af_show_ban", map)
        }
        // A true value triggers the page callback, and resetting the value to null keeps the
        // callback from repeating on a later re-observe. The rewarded-video observer below follows
        // the same pattern.
        LiveDataUtils.liveDataShareSuccess.observe(this) {
            if (it == true){
                webViewUtils?.injectJsFunction("javascript:refreshShareSuccess()")
                LiveDataUtils.liveDataShareSuccess.value = null
            }

        }
        LiveDataUtils.liveDataRewardedSuccess.observe(this) {
            if (it == true){
                webViewUtils?.injectJsFunction("javascript:refreshVideoComplete()")
                LiveDataUtils.liveDataRewardedSuccess.value = null
            }

        }

    }
    companion object Launcher{
        /**
          * Starts CpWebViewActivity for [url] with the title bar shown.
         */

        fun start(context: Context?,url:String?) {
            launch(context, url, true, null)
        }

        /**
         * The title argument is stored under TAG_URL_KEY, so it is the address the activity loads.
         * The flags reuse an existing instance on top of the stack, which then receives the new
         * intent in onNewIntent. When a view is given, the activity opens with a scale-up
         * animation from that view's position and size; a null context starts nothing.
         */
        fun launch(context: Context?, title: String?, showToolBar: Boolean,view: View?) {
            val intent = Intent(context, CpWebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (title != null) {
                intent.putExtra("TAG_URL_KEY", title)
            }
            intent.putExtra("TAG_TITLE_SHOW_KEY", showToolBar)
            if (view ==null){
                context?.startActivity(intent)
            }else{
                val options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view,
                    view.x.toInt(),
                    view.y.toInt(),
                    view.width,
                    view.height
                )
                context?.let {
                    ContextCompat.startActivity(
                        it,
                        intent,
                        options.toBundle()
                    )
                }
            }



        }
    }
}
