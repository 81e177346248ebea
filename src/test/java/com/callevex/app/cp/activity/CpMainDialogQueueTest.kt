package com.callevex.app.cp.activity

import android.app.Dialog
import android.widget.TextView
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.dialog.DialogGetDoubleHintCp
import com.callevex.app.cp.dialog.NoticeDialog
import com.callevex.app.cp.dialog.SignSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CpMainDialogQueueTest {
    private fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Runs until a [T] shows; the double-reward hint a fresh sign-in also gets is closed by its button. */
    private inline fun <reified T : Dialog> waitFor(): T {
        AppHost.until {
            shown().filterIsInstance<DialogGetDoubleHintCp>().forEach { it.binding!!.delayedClickText.performClick() }
            shown().any { it is T }
        }
        return shown().filterIsInstance<T>().first()
    }

    @Test
    fun signSuccessFirstThenTheNotice() {
        AppHost.start()
        AppHost.signIn("10001")
        AppHost.launch(CpMainActivity::class.java)
        val sign = waitFor<SignSuccessDialog>()
        assertFalse(shown().any { it is NoticeDialog })
        assertEquals("3", sign.binding!!.tvSignDay.text.split(" ").last())
        sign.binding!!.closeButton.performClick()
        assertEquals(7, waitFor<NoticeDialog>().notice.id)
    }

    /** The double-reward hint's marquee reads each winner's line with its own words around the multiplier and the amount. */
    @Test
    fun theDoubleHintMarqueeNamesAWinnerTheMultiplierAndTheAmount() {
        AppHost.start()
        AppHost.signIn("10005")
        AppHost.launch(CpMainActivity::class.java)
        var line = ""
        AppHost.until {
            line = (shown().filterIsInstance<DialogGetDoubleHintCp>().firstOrNull()?.binding?.textSwitcher?.currentView as? TextView)?.text?.toString().orEmpty()
            line.startsWith("Mia K.")
        }
        val app = RuntimeEnvironment.getApplication()
        val words = listOf(R.string.double_hint_marquee_got, R.string.double_hint_marquee_won, R.string.double_hint_marquee_coins).map { app.getString(it) }
        assertTrue(line, Regex("Mia K\\. ${words[0]} \\d+x ${words[1]} \\d{6} ${words[2]}").matches(line))
    }
}
