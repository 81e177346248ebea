package com.callevex.app.cp.fragment.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.dialog.AppUpdateDialog
import com.callevex.app.cp.dialog.IdentityVerifyErrorDialog
import com.callevex.app.cp.fragment.CpMoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineAndMoreTabsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: CpMainActivity

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.signIn("10001")
        main = AppHost.launchMain()
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Taps a tab button; tapping the shown tab again refreshes it. */
    private fun tab(button: Int) {
        main.findViewById<View>(button)!!.performClick()
        AppHost.settle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()

    private fun click(id: Int) = main.findViewById<View>(id)!!.performClick()

    private fun startedPage(): String {
        var next: Intent? = null
        AppHost.until { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(CpWebViewActivity::class.java.name, next!!.component!!.className)
        return next!!.getStringExtra("TAG_URL_KEY")!!
    }

    private fun <T> shown(type: Class<T>): T? = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)

    @Test
    fun mineTabShowsTheUserRefreshesAndOpensItsPages() {
        tab(R.id.dropTabThree)
        AppHost.until { text(R.id.nameText) == "Ada Stand-in" && text(R.id.balanceText).toInt() >= 1500 }
        assertEquals("ID: 10001", text(R.id.idText))
        assertEquals(main.getString(R.string.mine_level_1), text(R.id.levelTitleText))
        AppHost.png(main.window.decorView, "mine-tab")

        // The stand-in changes the balance; tapping the tab again pulls it.
        BackendServer.setBalance("10001", 4321)
        tab(R.id.dropTabThree)
        AppHost.until { text(R.id.balanceText) == "4321" }

        click(R.id.recordRow)
        assertTrue(startedPage().endsWith("#/recent?uid=10001"))
    }

    @Test
    fun eachIdentityStateDoesWhatItSays() {
        tab(R.id.dropTabThree)
        for (state in 0..3) {
            BackendServer.user("10001")!!["isKyc"] = state
            tab(R.id.dropTabThree) // refresh: gx/ug/v1 stores the new state
            AppHost.until { main.findViewById<View>(R.id.kycStateText)!!.hasOnClickListeners() && text(R.id.kycStateText).isNotEmpty() }
            AppHost.settle()
            click(R.id.kycStateText)
            when (state) {
                0 -> assertTrue(startedPage().endsWith("#/kyc?uid=10001"))
                1 -> AppHost.until { ShadowToast.getTextOfLatestToast() == main.getString(R.string.first_hint) }
                2 -> AppHost.until { ShadowToast.getTextOfLatestToast() == main.getString(R.string.cash_out_tips) }
                3 -> {
                    // The failed check lists the stand-in's reasons.
                    var rows: List<String> = emptyList()
                    AppHost.until {
                        val content = shown(IdentityVerifyErrorDialog::class.java)?.findViewById<ViewGroup>(R.id.contentLayout)
                        rows = content?.let { c -> (0 until c.childCount).map { (c.getChildAt(it) as TextView).text.toString() } } ?: emptyList()
                        rows.size == 2
                    }
                    assertEquals(BackendServer.user("10001")!!["_kycErrors"], rows)
                }
            }
        }
    }

    @Test
    fun versionTextChecksForAnUpdateBothWays() {
        tab(R.id.dropTabThree)
        click(R.id.versionText)
        AppHost.until { ShadowToast.getTextOfLatestToast() == "success" }
        assertEquals(null, shown(AppUpdateDialog::class.java))

        BackendServer.initData("upgrade", 1)
        click(R.id.versionText)
        AppHost.until { shown(AppUpdateDialog::class.java) != null }
    }

    @Test
    fun moreTabListsTheBannersAndRoutesATapByType() {
        tab(R.id.dropTabFour)
        var list: RecyclerView? = null
        AppHost.until {
            list = main.supportFragmentManager.fragments.firstOrNull { it is CpMoreFragment }?.view?.findViewById(R.id.recyclerView)
            list?.findViewHolderForAdapterPosition(1) != null
        }
        assertEquals(6, list!!.adapter!!.itemCount)
        // Type 7: an H5 route in the app's web page; type 5: a link for the browser.
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(startedPage().endsWith("#/level?uid=10001"))
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        AppHost.until { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(Intent.ACTION_VIEW to "https://example.test/promo", next!!.action to next!!.dataString)
    }
}
