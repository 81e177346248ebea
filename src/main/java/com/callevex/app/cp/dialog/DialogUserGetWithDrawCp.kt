/*
 * Shows a full-width, centred dialog over CpMainActivity. The confirm text runs the caller's
 * callback and the cancel text closes the dialog. Each show also sets showWithdrawalDialog on the
 * stored user data and saves it through SpManager on the IO dispatcher.
 */
package com.callevex.app.cp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogGetWithdrawBinding
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogUserGetWithDrawCp(context: CpMainActivity, private val callback: () -> Unit) : ScopedDialog(context, R.style.DialogFullScreen) {

    /**
     * Null until onCreate inflates the layout. The safe calls below depend on that order.
     */
    private var binding: AppDialogGetWithdrawBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogGetWithdrawBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)
        // The dialog is not closed here, so the callback decides whether to dismiss it.
        binding?.confirmText?.setOnClickListener {
            callback()
        }
        binding?.cancelText?.setOnClickListener {
            cancel()
        }
    }


    override fun show() {
        super.show()
        // Read after super.show(), so the window has been created and the layout attributes apply
        // to it.
        val window = window!!
        val wlp = window.attributes
        wlp?.apply {
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
        }
        window.setWindowAnimations(R.style.DialogFullScreen)
        loadMainScope().launch(Dispatchers.IO){
            val userData = SpManager.loadUserData()
            // If no user data is stored, nothing is written and the flag is left unset.
            if (userData != null) {
                userData.showWithdrawalDialog = true
                SpManager.refreshUserInfoData(userData)
            }
        }
    }
}
