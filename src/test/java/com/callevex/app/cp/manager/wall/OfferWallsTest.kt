package com.callevex.app.cp.manager.wall

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.dialog.ClickableTextDialog
import com.callevex.app.cp.fragment.CpMoreFragment
import com.tapjoy.TJOffersStandInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The More list's offer walls (banner types 11 YouMi, 1 Privonor, 3 Tapjoy, in the seed's order 3, 4, 5). */
@RunWith(RobolectricTestRunner::class)
class OfferWallsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: CpMainActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.signIn("10001")
        main = AppHost.launchMain()
        main.findViewById<View>(R.id.dropTabFour)!!.performClick()
        AppHost.until {
            main.supportFragmentManager.fragments.firstOrNull { it is CpMoreFragment }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.also { list = it }?.findViewHolderForAdapterPosition(0) != null
        }
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    private fun tap(position: Int) {
        list.scrollToPosition(position)
        AppHost.until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity ?: shadowOf(main).nextStartedActivity

    @Test
    fun tapjoyPreloadedByTheMainScreenShowsOnATapAndRefillsAfterItsDismiss() {
        // The main screen's preload connects and keeps the placement's content ready without showing it.
        Thread.sleep(1100) // openOfferWall ignores calls within a second of the last one
        AppHost.settle()
        assertNull(nextStarted())
        tap(5)
        var wall: Intent? = null
        AppHost.until { wall = nextStarted(); wall?.component?.className == TJOffersStandInActivity::class.java.name }
        assertEquals("10001", wall!!.getStringExtra("com.tapjoy.standin.USER_ID"))
        // Closing the wall: onContentDismiss requests new content, kept ready and not shown.
        Robolectric.buildActivity(TJOffersStandInActivity::class.java, wall).setup().get().finish()
        AppHost.settle()
        assertNull(nextStarted())
    }

    @Test
    fun aBlockedIpStopsEachGatedWallBeforeItOpens() {
        BackendServer.blockIp("127.0.0.1")
        for (position in listOf(3, 4, 5)) {
            ShadowDialog.reset()
            tap(position)
            AppHost.until { ShadowDialog.getLatestDialog() is ClickableTextDialog }
            ShadowDialog.getLatestDialog().dismiss()
        }
        AppHost.settle()
        assertNull(nextStarted())
    }
}
