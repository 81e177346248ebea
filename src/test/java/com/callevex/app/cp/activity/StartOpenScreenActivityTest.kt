package com.callevex.app.cp.activity

import android.view.View
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartOpenScreenActivityTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    /** Starts the manifest's launcher activity and returns the intent of the screen it goes on to. */
    private fun launch(skip: Boolean): android.content.Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = AppHost.launch(StartOpenScreenActivity::class.java, intent)
        val skipText = activity.findViewById<View>(R.id.skipText)!!
        assertEquals(skip, skipText.visibility == View.VISIBLE)
        if (skip) {
            skipText.performClick()
            AppHost.settle()
        }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstOpenShowsTheGuideThenLogin() {
        val next = launch(skip = true)
        assertEquals(CpLoginActivity::class.java.name, next.component!!.className)
        // The first open is remembered.
        assertTrue(runBlocking { SpManager.loadOpenedBefore() })
        AppHost.launch(CpLoginActivity::class.java, next)
    }

    @Test
    fun returningUserGoesStraightToMain() {
        runBlocking { SpManager.loadOpenedBefore() }
        AppHost.signIn("10001")
        val next = launch(skip = false)
        assertEquals(CpMainActivity::class.java.name, next.component!!.className)
        AppHost.launch(CpMainActivity::class.java, next)
    }
}
