package com.callevex.app.cp.activity

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.dialog.UserBanDialog
import com.callevex.app.cp.dialog.UserExpiredDialog
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CpLoginActivityTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    /** Agrees to the terms, types the e-mail form and taps its button. */
    private fun emailLogin(email: String, password: String = "pass"): CpLoginActivity {
        val activity = AppHost.launch(CpLoginActivity::class.java)
        activity.findViewById<View>(R.id.logoImage)!!.isSelected = true
        activity.findViewById<EditText>(R.id.accountInput)!!.setText(email)
        activity.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
        activity.onAccountLoginClick(null)
        AppHost.settle()
        return activity
    }

    @Test
    fun emailLoginSavesTheUserAndOpensMain() {
        val activity = emailLogin("ada@example.test", "ada-pass")
        AppHost.until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CpMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("10001", runBlocking { SpManager.loadUserId() })
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedWithoutARequest() {
        emailLogin("")
        val activity = emailLogin("not-an-email")
        assertEquals(activity.getString(R.string.email_notice), ShadowToast.getTextOfLatestToast())
        assertNull(BackendServer.lastBody("/login/v1"))
    }

    @Test
    fun bannedUserSeesTheBanDialog() {
        emailLogin("ben@example.test")
        AppHost.until { ShadowDialog.getShownDialogs().any { it is UserBanDialog && it.isShowing } }
    }

    @Test
    fun expiredSessionLogsOutToLogin() {
        AppHost.signIn("10004")
        AppHost.launch(CpMainActivity::class.java)
        AppHost.until { ShadowDialog.getShownDialogs().any { it is UserExpiredDialog && it.isShowing } }
        ShadowDialog.getShownDialogs().first { it is UserExpiredDialog }.findViewById<View>(R.id.actionText)!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(CpLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(runBlocking { SpManager.loadUserId() })
    }
}
