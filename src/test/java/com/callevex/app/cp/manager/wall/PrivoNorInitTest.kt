package com.callevex.app.cp.manager.wall

import android.util.Log
import android.view.View
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.dialog.CpDialogConfirmForPrivonor
import io.privonor.core.net.ExtraData
import io.privonor.core.net.HttpRequestBuilder
import io.privonor.core.net.PlaytimeInitState
import io.privonor.sdk.internal.SdkDataProvider
import io.privonor.sdk.PrivonorWallActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The Privonor SDK core starts from PrivoNorManager.showIntent: the init state goes to loading and the
 * init call goes through the core's HttpClient (HTTPS only) to the stand-in backend's HTTPS listener.
 * Answered, the state is initialised and the retry shows the confirm dialog, whose confirm opens the
 * wall; with the server down, the init ends in error and the wall is not offered.
 */
@RunWith(RobolectricTestRunner::class)
class PrivoNorInitTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.signIn("10001")
        PlaytimeInitState.isInitialised = false // the SDK's state outlives a test
        PlaytimeInitState.isLoading = false
    }

    @Test
    fun initOverHttpsThenConfirmOpensTheWall() {
        val main = AppHost.launch(CpMainActivity::class.java)
        val shown = mutableListOf<Boolean>()
        PrivoNorManager.showIntent(app) { shown += it }
        assertTrue(PlaytimeInitState.isLoading)
        AppHost.until { PlaytimeInitState.isInitialised }
        assertFalse(PlaytimeInitState.isLoading)
        PrivoNorManager.showIntent(app) { shown += it } // the callers retry
        assertEquals(listOf(false, true), shown)

        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CpDialogConfirmForPrivonor>().single()
        val confirm = dialog.findViewById<View>(R.id.confirmButton)!!
        AppHost.until { confirm.visibility == View.VISIBLE }
        assertNotNull(BackendServer.lastBody("/gx/privonorShowGaid/v1"))
        confirm.performClick()
        assertEquals(PrivonorWallActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun serverDownEndsTheInitInErrorAndTheWallIsNotOffered() {
        BackendServer.down("/privonor/init/v1")
        AppHost.launch(CpMainActivity::class.java)
        val shown = mutableListOf<Boolean>()
        repeat(2) {
            PrivoNorManager.showIntent(app) { shown += it }
            AppHost.until { !PlaytimeInitState.isLoading }
        }
        assertEquals(listOf(false, false), shown)
        assertFalse(PlaytimeInitState.isInitialised)
        val report = JSONObject(ShadowLog.getLogsForTag("PrivonorErrors").last().msg)
        assertEquals("10001", report.getJSONObject("user").getString("id"))
        assertTrue(ShadowDialog.getShownDialogs().none { it is CpDialogConfirmForPrivonor })
    }

    /** A call's logger records an informational line at info level, not as an error. */
    @Test
    fun aCallLoggersInfoLineIsLoggedAtInfoLevel() {
        HttpRequestBuilder(SdkDataProvider(SdkDataProvider.AppData(app))).createCall(ExtraData()).logInfo("PrivonorCall", "answered")
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("PrivonorCall").single().type)
    }
}
