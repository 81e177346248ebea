package com.callevex.app.cp.activity

import android.app.Dialog
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.dialog.DialogGetDoubleHintCp
import com.callevex.app.cp.dialog.NoticeDialog
import com.callevex.app.cp.dialog.SignSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
