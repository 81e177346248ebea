/*
 * Shows an app update prompt on top of BaseUpdateDialog. onCreate inflates the layout, wires the
 * action text to checkUpdate, then pushes the inherited apkLink, message, forceUpdate and
 * showBadge fields into the views through updateContent. updateContent may also be called before
 * the dialog exists: it stores the values, and once the binding is present it also refreshes the
 * text and the badge. show sizes the window to 335dp wide with content height, centered.
 */
package com.callevex.app.cp.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.BuildConfig
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogAppUpdataBinding
import update.BaseUpdateDialog

class AppUpdateDialog(context: Context, isForce: Boolean, h5: Boolean, apkUrl: String, msg: String) :
    BaseUpdateDialog(context, isForce, h5, apkUrl, msg) {

    private var binding: AppDialogAppUpdataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogAppUpdataBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.actionText?.setOnClickListener {
            checkUpdate()
        }
        setOnCancelListener {
            it.dismiss()
        }
        // Runs ninjaProcess on a long press only in debug builds; returning true consumes the long
        // press in every build.
        binding?.iconImage?.setOnLongClickListener {
            if (BuildConfig.DEBUG) {
                ninjaProcess()
            }
            true
        }
        setCanceledOnTouchOutside(false) //点击外部取消
        // Replays the stored fields so that values set through updateContent before creation reach
        // the freshly inflated views.
        updateContent(apkLink, message, forceUpdate,showBadge)
    }

    // 添加一个设置内容的方法，可以在显示前调用
    override fun updateContent(apkLink: String, msg: String, isForce: Boolean,isShowBadge: Boolean) {
        forceUpdate = isForce
        showBadge=isShowBadge;
        this.message = msg
        this.apkLink = apkLink
        // A forced update turns off back-button cancelling; for example, isForce true gives
        // setCancelable(false).
        setCancelable(!forceUpdate)
        // 如果对话框已经创建，更新内容
        binding?.messageText?.text = msg
        // Before onCreate the binding is null, so this and the line above only take effect once
        // the views exist; the stored fields are applied later through the call in onCreate.
        binding?.badgeImage?.visibility=if(showBadge) View.VISIBLE else View.GONE
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        if (attributes != null) {
            attributes.width = DimensionUtils.dpToPx(335f)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window!!.attributes = attributes
        }
        window!!.setWindowAnimations(R.style.AppAlertProfile)
    }
}
