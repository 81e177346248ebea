package com.callevex.app.cp.manager.wall

import com.callevex.app.cp.AppHost
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.dialog.CpDialogConfirmForPrivonor
import io.privonor.core.net.PlaytimeInitState
import io.privonor.sdk.PlaytimeInitialisationListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Privonor SDK core starts from PrivoNorManager.showIntent: the init state goes to loading and the
 * init call goes through the core's HttpClient to the stand-in backend's address. That address is plain
 * HTTP, which HttpClient (HTTPS only) refuses, so the init ends in error with an error report built,
 * and the manager tells its caller, on the first try and on the retry, that the wall cannot be offered.
 */
@RunWith(RobolectricTestRunner::class)
class PrivoNorInitTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.signIn("10001")
    }

    @Test
    fun initOverPlainHttpIsRefusedAndTheWallIsNotOffered() {
        AppHost.launch(CpMainActivity::class.java)
        val errors = CopyOnWriteArrayList<Exception?>()
        PlaytimeInitState.listener = object : PlaytimeInitialisationListener {
            override fun onInitialisationFinished() = Unit
            override fun onInitialisationError(exception: Exception?) { errors += exception }
        }
        val shown = mutableListOf<Boolean>()
        for (attempt in 1..2) { // the callers retry once
            PrivoNorManager.showIntent(app) { shown += it }
            assertTrue(PlaytimeInitState.isLoading || errors.size == attempt)
            AppHost.until { errors.size == attempt }
            assertFalse(PlaytimeInitState.isLoading || PlaytimeInitState.isInitialised)
        }
        assertEquals(listOf(false, false), shown)
        assertTrue(errors[0]!!.cause!!.message!!.startsWith("Only Https connection allowed"))

        val report = JSONObject(ShadowLog.getLogsForTag("PrivonorErrors").last().msg)
        assertEquals("error", report.getString("level").lowercase())
        assertEquals("10001", report.getJSONObject("user").getString("id"))
        val chain = report.getJSONObject("exception").getJSONArray("values")
        assertEquals("IllegalStateException", chain.getJSONObject(1).getString("type"))

        AppHost.settle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is CpDialogConfirmForPrivonor })
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className?.contains("Privonor") == true })
    }
}
