/*
 * Turns a view click into an action on target, where the kind given at construction picks both the
 * class target is cast to and the action taken. Most branches hand a fixed boolean to a dialog's
 * optional callback and then close the dialog, or call a static helper on the target's class. Kind
 * 0 forwards a button click inside CrashGuard checks, so failures go to CrashGuard instead of out
 * of onClick. A target of the wrong class throws ClassCastException only when clicked, and every
 * kind outside 0 to 16 lands in the final branch.
 */
package app.callbacks

import android.util.Log
import android.view.View
import com.facebook.FacebookButtonBase
import com.facebook.internal.WebDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.dialog.ConfirmDialog
import com.callevex.app.cp.dialog.ConfirmStartDialog
import com.callevex.app.cp.dialog.CpDialogOfferLimit
import com.callevex.app.cp.dialog.DialogGoldRecordCp
import com.callevex.app.cp.dialog.DialogUserGetWithDrawCp
import com.callevex.app.cp.dialog.DiversionDialog
import com.callevex.app.cp.dialog.FullWindowDialog
import com.callevex.app.cp.dialog.MedalDialog
import com.callevex.app.cp.dialog.MoneyRewardDialog
import com.callevex.app.cp.dialog.NoticeDialog
import com.callevex.app.cp.dialog.StatisticsPermissionDialog
import com.callevex.app.cp.fragment.CpHomeFragment
import com.callevex.app.cp.fragment.fake.CpFakeTaskFragment
import com.callevex.app.cp.fragment.home.CpTaskFragment
import com.callevex.app.cp.manager.EventManager
import crashguard.CrashGuard

// Click listener whose behaviour is selected by kind.
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val base = target as FacebookButtonBase
                // The branch does nothing once CrashGuard reports the FacebookButtonBase class as
                // crashing, and any throwable below is handed to CrashGuard against that class.
                if (!CrashGuard.isCrashing(FacebookButtonBase::class.java)) {
                    try {
                        val context = base.context
                        // Logs the tap before the click is forwarded.
                        if (!CrashGuard.isCrashing(base)) {
                            try {
                                // The event is recorded only when k_2.c() returns true; a
                                // throwable here is reported against this button alone, so the
                                // forwarding below still runs.
                                val logger = com.facebook.appevents.e(context, null)
                                val eventName = base.b
                                if (com.facebook.k_2.c()) {
                                    logger.g(eventName, null)
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(base, e)
                            }
                        }
                        // The d listener wins; c_3 is used only when d is null, and a click with
                        // both null does nothing.
                        val listener = base.d
                        if (listener != null) {
                            listener.onClick(view)
                        } else {
                            val fallbackListener = base.c_3
                            fallbackListener?.onClick(view)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(FacebookButtonBase::class.java, e)
                    }
                }
            }
            1 -> (target as com.facebook.internal.WebDialog).cancel()
            2 -> MaterialDatePicker.a(target as com.google.android.material.datepicker.MaterialDatePicker<*>, view)
            3 -> {
                val fragment = target as com.callevex.app.base.basemvp.CpMvpFragment<*>
                Log.d("12345", "initStateLayout: ")
                // A failed refresh is printed and its message shown as a toast, not rethrown.
                try {
                    fragment.refreshAgain()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(e.message)
                }
            }
            // Kinds 4, 8, 10 and 13 hand false to their callback and kinds 5 and 12 hand true; a
            // null callback is skipped, but the dialog closes either way.
            4 -> {
                (target as com.callevex.app.cp.dialog.ConfirmDialog).callback?.invoke(false)
                target.cancel()
            }
            5 -> {
                (target as com.callevex.app.cp.dialog.ConfirmStartDialog).callback?.invoke(true)
                target.cancel()
            }
            6 -> MedalDialog.onConfirmClick(target as com.callevex.app.cp.dialog.MedalDialog)
            7 -> {
                with(target as com.callevex.app.cp.dialog.NoticeDialog) {
                    // The notice URL reaches the callback before the dialog is cancelled.
                    callback?.invoke(notice.url)
                    cancel()
                }
            }
            8 -> {
                (target as com.callevex.app.cp.dialog.CpDialogOfferLimit).callback?.invoke(false)
                target.cancel()
            }
            9 -> (target as com.callevex.app.cp.dialog.DiversionDialog).cancel()
            10 -> {
                (target as com.callevex.app.cp.dialog.FullWindowDialog).resultListener?.invoke(false)
                // The event is reported after the listener gets its false result and before the
                // dialog closes.
                EventManager.reportEvent("af_cancel_full_competence", null)
                target.cancel()
            }
            11 -> DialogGoldRecordCp.openWebPage(target as com.callevex.app.cp.dialog.DialogGoldRecordCp)
            12 -> {
                (target as com.callevex.app.cp.dialog.MoneyRewardDialog).onResult?.invoke(true)
                target.cancel()
            }
            13 -> {
                (target as com.callevex.app.cp.dialog.StatisticsPermissionDialog).callback?.invoke(false)
                EventManager.reportEvent("af_cancel_statistics_competence", null)
                // This branch dismisses, where the other branches that close a dialog directly
                // cancel it.
                target.dismiss()
            }
            14 -> (target as com.callevex.app.cp.dialog.DialogUserGetWithDrawCp).cancel()
            15 -> CpHomeFragment.openWebPage(target as com.callevex.app.cp.fragment.CpHomeFragment, view)
            // requireActivity throws when the fragment is detached; a host that is not a
            // CpMainActivity makes the click do nothing.
            16 -> {
                ((target as CpFakeTaskFragment).requireActivity() as? CpMainActivity)?.openOneTask()
            }
            else -> (target as com.callevex.app.cp.fragment.home.CpTaskFragment).openRunningTask()
        }
    }
}
