package com.callevex.app.cp.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.dialog.UserBanDialog
import com.callevex.app.cp.dialog.UserExpiredDialog
import com.callevex.app.cp.manager.SpManager
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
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
    fun aNewEmailUsersMineTabShowsTheIdentityCheckNotStarted() {
        val activity = emailLogin("nia@example.test", "nia-pass")
        AppHost.until { shadowOf(activity).peekNextStartedActivity() != null }
        val main = AppHost.launchMain(shadowOf(activity).nextStartedActivity)
        main.findViewById<View>(R.id.dropTabThree)!!.performClick()
        AppHost.until { main.findViewById<TextView>(R.id.kycStateText)!!.text.toString() == main.getString(R.string.mine_kyc_verify) }
    }

    @Test
    fun facebookButtonStartsFacebooksLoginScreenWithTheAppsSettings() {
        val activity = AppHost.launch(CpLoginActivity::class.java)
        activity.findViewById<View>(R.id.logoImage)!!.isSelected = true
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, next.component!!.className)
        val request = next.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        assertEquals(activity.getString(R.string.facebook_app_id), request.applicationId)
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
