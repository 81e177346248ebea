package com.callevex.app.cp

import com.callevex.app.cp.activity.CpEmptyActivity
import com.callevex.app.cp.manager.ActivityStackManager
import com.callevex.app.cp.manager.AppManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CpApplicationTest {
    @Test
    fun applicationSetsTheContextAndTracksTheCurrentActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CpApplication)
        assertSame(app, AppManager.getContext())

        val activity = Robolectric.buildActivity(CpEmptyActivity::class.java).create().start().resume().get()
        assertSame(activity, ActivityStackManager.currentActivity?.get())
        assertSame(activity, ActivityStackManager.activityRefs.first.get())
    }
}
