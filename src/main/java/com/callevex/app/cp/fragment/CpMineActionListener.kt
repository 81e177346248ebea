/*
 * Dispatches mine-screen clicks by kind: 0 shows an identity-verification error dialog, and 1, 2
 * and any other kind open the invitation record, support or privacy page once the fragment is
 * resumed.
 */
package com.callevex.app.cp.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.dialog.IdentityVerifyErrorDialog

internal class CpMineActionListener(
    private val fragment: CpMineFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // No dialog is shown when the fragment is detached and has no context.
                fragment.context?.let {
                    val dialog = IdentityVerifyErrorDialog(it)
                    dialog.show()
                }
            }

            1 -> {
                fragment.lifecycleScope.launchWhenResumed { fragment.openInvitationRecordPage() }
            }

            2 -> {
                fragment.lifecycleScope.launchWhenResumed { fragment.openSupportPage() }
            }

            else -> {
                fragment.lifecycleScope.launchWhenResumed { fragment.openPrivacyPage() }
            }
        }
    }
}
