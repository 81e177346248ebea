package com.callevex.app.cp.activity

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope

/**
 * Each show of the dialog launches one refresh step, cancelled when the activity is destroyed.
 */
class StartRefreshShowListener(val activity: CpMainActivity) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Runs the refresh step once the activity is at least in the CREATED state
        activity.lifecycleScope.launchWhenCreated { markWithdrawalDialogShown() }
    }
}
