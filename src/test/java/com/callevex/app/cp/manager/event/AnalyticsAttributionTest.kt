package com.callevex.app.cp.manager.event

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpLoginActivity
import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.SpManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnalyticsAttributionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
        EventManager.eventAliases.clear()
        Adjust.trackedEvents.clear()
    }

    /** The app opens (its start screen saves the init data), then on the login screen agrees to the terms, types the e-mail form and taps its button. */
    private fun emailLogin(email: String, password: String) {
        AppHost.launch(StartOpenScreenActivity::class.java)
        AppHost.until { runBlocking { SpManager.loadInitData() } != null }
        val activity = AppHost.launch(CpLoginActivity::class.java)
        activity.findViewById<View>(R.id.logoImage)!!.isSelected = true
        activity.findViewById<EditText>(R.id.accountInput)!!.setText(email)
        activity.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
        activity.onAccountLoginClick(null)
    }

    @Test
    fun theLoginScreensEventReachesAnalyticsUnderItsAlias() {
        EventManager.eventAliases["af_show_login"] = "tok123"
        AppHost.launch(CpLoginActivity::class.java)
        val tokens = Adjust.trackedEvents.map { it.eventToken }
        assertTrue(tokens.toString(), "tok123" in tokens)
        assertFalse("af_show_login" in tokens)
    }

    @Test
    fun theStartHandsTheStoredUserToCrashlytics() {
        FirebaseCrashlytics.getInstance().userId = null
        AppHost.signIn("10001")
        AppHost.launch(StartOpenScreenActivity::class.java)
        AppHost.until { FirebaseCrashlytics.getInstance().userId == "10001" }
    }

    @Test
    fun anAttributionFromAShareLinkStoresTheMasterIdAndPostsTheMediaSource() {
        var link = ""
        AdjustEventTracker.sendShareLink("10001", "Ada Stand-in") { text, ok -> if (ok) link = text }
        val attribution = AdjustAttribution().apply {
            network = "Facebook Installs"
            clickLabel = link.substringAfter("label=")
        }
        assertTrue(Adjust.deliverAttribution(attribution))
        assertEquals("10001", AdjustEventTracker.getMasterId())
        assertFalse(AdjustEventTracker.isOrganicInstall()) // a paid network is not organic
        AppHost.until { BackendServer.lastBody("/gx/umsf/v1") != null }
        val body = BackendServer.lastBody("/gx/umsf/v1")!!
        assertEquals("Facebook Installs", body["ms"])
        assertTrue(body["msC2S"].toString().contains(attribution.clickLabel))
    }

    /**
     * Play Integrity is the served library; without a genuine Play Store (which Robolectric lacks) it
     * answers PLAY_STORE_NOT_FOUND, and the app posts that answer in place of a token.
     */
    @Test
    fun aLoginWithPlayIntegrityOnPostsTheIntegrityAnswerToUpGoogleInfo() {
        emailLogin("ivy@example.test", "ivy-pass")
        AppHost.until { BackendServer.lastBody("/gx/upGoogleInfo/v1") != null }
        val body = BackendServer.lastBody("/gx/upGoogleInfo/v1")!!
        assertEquals("10008", body["uid"])
        assertTrue(body.toString(), body["message"].toString().startsWith("-2: Integrity API error"))
        assertFalse(body.containsKey("token"))
    }

    @Test
    fun theCrashLogsLeftByTheRunBeforeAreAllUploadedAndRemovedOnceTheWallStartsAnUnreadableOneOnlyRemoved() {
        val dir = File(app.cacheDir, "youmi_instrument").apply { mkdirs() }
        val broken = File(dir, "youmi_crash_log_1.json").apply { writeText("{cut off") }
        val logs = listOf(1700000000L to "boom", 1700000100L to "bang").map { (time, reason) ->
            File(dir, "youmi_crash_log_$time.json").apply {
                writeText("""{"code":2,"timestamp":$time,"reason":"java.lang.IllegalStateException: $reason","callstack":"[\"at a.b(c.java:1)\"]","type":"CrashReport"}""")
            }
        }
        emailLogin("ada@example.test", "ada-pass")
        AppHost.until { logs.none { it.exists() } && !broken.exists() }
        val sent = (BackendServer.lastBody("/v1/crash_log")!!["logs"] as List<*>).map { it as Map<*, *> }.sortedBy { (it["timestamp"] as Number).toLong() }
        assertEquals(listOf(1700000000L, 1700000100L), sent.map { (it["timestamp"] as Number).toLong() })
        assertTrue(sent[0]["result"].toString().contains("boom") && sent[1]["result"].toString().contains("bang"))
    }
}
