/*
 * Shows a loading dialog whose layout displays a progress icon loaded through Coil. It forwards
 * show and back-press events to an optional LoadingListener set through setListener.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import coil.load
import com.callevex.app.cp.R
import loading.LoadingDialogApi
import loading.LoadingDialogApi.LoadingListener

class LoadingDialog(context: Context) : Dialog(context, R.style.app_loading_dialog_animation), LoadingDialogApi {
    private var listener: LoadingListener? = null

    init {
        setContentView(R.layout.app_cp_dialog_loading)
    }

    override fun show() {
        super.show()
        listener?.onShow()
    }

    override fun release() {
    }

    override fun setListener(listener: LoadingListener?) {
        this.listener = listener
    }

    override fun onBackPressed() {
        super.onBackPressed()
        listener?.onCancel()
    }

    /**
     * Called from init, so the icon is loaded as soon as the layout is inflated. If the layout has
     * no imageView, nothing is loaded.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        findViewById<ImageView>(R.id.imageView)?.also {
            it.load(R.drawable.app_cp_icon_progress)
        }
    }
}
