package net.youmi.overseas.android.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.fragment.CpMoreFragment
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.activity.StartOpenScreenActivity
import dialog.NetErrorDialog
import dialog.UnfinishedTaskDialog
import kotlinx.coroutines.runBlocking
import net.youmi.overseas.android.YoumiOffersWallSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YoumiGarmeZaActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Signs [uid] in and starts the app from its launcher screen, which goes on to the main screen
     * for the stored user (and initialises the wall SDK); then taps the More list's type-11 row and
     * starts the screen that opens (with the network off when [online] is false).
     */
    private fun openWall(uid: String, online: Boolean = true): YoumiGarmeZaActivity {
        AppHost.start()
        AppHost.signIn(uid)
        runBlocking { SpManager.loadOpenedBefore() } // the guide was seen on an earlier open
        val start = AppHost.launch(StartOpenScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        var toMain: Intent? = null
        AppHost.until { toMain = shadowOf(start).nextStartedActivity; toMain != null }
        val main = AppHost.launchMain(toMain)
        AppHost.until { YoumiOffersWallSdk.getApp() != null }
        main.findViewById<View>(R.id.dropTabFour)!!.performClick()
        var list: RecyclerView? = null
        AppHost.until {
            list = main.supportFragmentManager.fragments.firstOrNull { it is CpMoreFragment }?.view?.findViewById(R.id.recyclerView)
            list?.findViewHolderForAdapterPosition(3) != null
        }
        list!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        var next: Intent? = null
        AppHost.until { next = shadowOf(app).nextStartedActivity; next?.component?.className == YoumiGarmeZaActivity::class.java.name }
        if (!online) shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        return AppHost.launch(YoumiGarmeZaActivity::class.java, next)
    }

    private fun <T> shown(type: Class<T>): T? = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)

    private fun rowTexts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString().trim() }

    @Test
    fun wallListsTheOffersAndItsRecordsTabTheUsersRecords() {
        val wall = openWall("10001")
        AppHost.until { wall.findViewById<RecyclerView>(R.id.rv_task_list)?.childCount == 3 }
        val offers = wall.findViewById<RecyclerView>(R.id.rv_task_list)!!
        assertEquals(listOf("Bubble Pop", "Farm Story", "Quiz Time"), rowTexts(offers, R.id.tv_offer_name))
        assertEquals("Offer Wall", wall.titleText.text.toString())
        assertEquals(View.VISIBLE, wall.recordRedPoint.visibility)
        AppHost.png(wall.window.decorView, "youmi-wall")
        // A row opens its offer's detail screen.
        offers.getChildAt(1).performClick()
        val detail = shadowOf(wall).nextStartedActivityForResult
        assertEquals(YoumiTaskDetailActivity::class.java.name to 9002L, detail.intent.component!!.className to detail.intent.getLongExtra("oid", 0))

        wall.findViewById<View>(R.id.cl_record_nav)!!.performClick()
        AppHost.until { wall.taskRecordFragment?.page?.view.let { it is RecyclerView && it.childCount == 1 } }
        val records = wall.taskRecordFragment!!.page.view as RecyclerView
        assertEquals(listOf("Bubble Pop"), rowTexts(records, R.id.tv_record_name))
        assertEquals(listOf("Install and open"), rowTexts(records, R.id.tv_record_step_title))
        assertEquals(true, wall.recordNavLayout.isSelected)
    }

    @Test
    fun unfinishedTaskDialogsDontRecommendReachesTheServerAndKeepsItAwayToday() {
        val wall = openWall("10001")
        AppHost.until { shown(UnfinishedTaskDialog::class.java) != null }
        val dialog = shown(UnfinishedTaskDialog::class.java)!!
        assertEquals(listOf("Bubble Pop"), rowTexts(dialog.findViewById<RecyclerView>(R.id.rv_unfinished_task)!!, R.id.tv_unfinished_task_title))
        dialog.findViewById<View>(R.id.iv_unfinished_task_recommend)!!.performClick()
        dialog.findViewById<View>(R.id.tv_confirm_task)!!.performClick()
        AppHost.until { BackendServer.lastBody("/v1/ads/not_recommend")?.get("user_id") == "10001" }
        AppHost.settle()

        // The wall opened again that day lists the offers without asking.
        val again = AppHost.launch(YoumiGarmeZaActivity::class.java, wall.intent)
        AppHost.until { again.adsListFragment?.tasks?.size == 3 }
        AppHost.settle()
        assertNull(shown(UnfinishedTaskDialog::class.java))
    }

    @Test
    fun withoutANetworkTheWallShowsItsNetErrorDialog() {
        val wall = openWall("10001", online = false)
        AppHost.until { shown(NetErrorDialog::class.java) != null }
        assertEquals(wall.getString(net.youmi.overseas.android.R.string.youmi_common_no_network), shown(NetErrorDialog::class.java)!!.tips.text.toString())
    }
}
