package com.callevex.app.cp.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.dialog.ConfirmDialog
import com.callevex.app.cp.dialog.CpDialogOfferLimit
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.vm.CpTaskVm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CpMainActivityTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    private fun main(uid: String): CpMainActivity {
        AppHost.signIn(uid)
        return AppHost.launch(CpMainActivity::class.java)
    }

    private fun shown(type: Class<*>) = ShadowDialog.getShownDialogs().any { type.isInstance(it) && it.isShowing }

    @Test
    fun tabButtonsSwitchTabsAndBackOnHomeAsksToExit() {
        val activity = main("10001")
        // Its start posts its event to the backend.
        AppHost.until { BackendServer.lastBody("/gx/event/v1")?.get("event") == "af_new_show_main" }
        val pager = activity.findViewById<ViewPager>(R.id.homeViewPager)!!
        // The tabs come once the deploy settings are read (up to 3 s without them).
        AppHost.until { pager.adapter != null }
        for ((button, tab) in listOf(R.id.dropTabTwo to 1, R.id.dropTabThree to 4, R.id.dropTabOne to 0)) {
            activity.findViewById<View>(button)!!.performClick()
            AppHost.settle()
            assertEquals(tab, pager.currentItem)
            AppHost.png(activity.window.decorView, "main-tab-$tab")
        }
        activity.onBackPressed()
        AppHost.until { shown(ConfirmDialog::class.java) }
    }

    @Test
    fun offerLimitAnswerShowsTheOfferLimitDialog() {
        val activity = main("10005")
        ViewModelProvider(activity)[CpTaskVm::class.java].loadCreateTask(CpOfferData().apply { oid = "o1001" })
        AppHost.until { shown(CpDialogOfferLimit::class.java) }
    }
}
