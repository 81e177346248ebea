package com.callevex.app.cp.fragment.home

import android.content.pm.PackageInfo
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpRunningActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.adapter.CpTaskAdapterList
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.enpty.RunningTaskData
import com.callevex.app.cp.fragment.CpHomeFragment
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import com.callevex.app.cp.vm.CpTaskVm
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
        // o1002's app is installed (sign-in caches the list)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.wordgarden" })
        runBlocking { PackageNameUtils.queryPackageList(app) }
        AppHost.signIn("10001")
    }

    private fun home(): CpHomeFragment {
        val main = AppHost.launch(CpMainActivity::class.java)
        var home: CpHomeFragment? = null
        AppHost.until {
            home = main.supportFragmentManager.fragments.filterIsInstance<CpHomeFragment>().firstOrNull()
            home?.fragments?.size == 3
        }
        return home!!
    }

    private fun list(page: Fragment): RecyclerView = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun oids(l: RecyclerView) = (l.adapter as CpTaskAdapterList).items.map { it.oid }

    @Test
    fun eachSubTabListsItsOffersButTheInstalledOne() {
        val home = home()
        // Top offers first, luck (closed) offers last; o1002 (tab 2) is installed.
        val expected = listOf(listOf("o1001", "o1004", "o1005", "o1003"), listOf("o1001", "o1005", "o1003"), listOf("o1004"))
        expected.forEachIndexed { tab, oids ->
            home.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.select()
            AppHost.until { home.fragments[tab].view != null && oids(list(home.fragments[tab])) == oids }
        }
    }

    @Test
    fun tapStartsOfferAndGivingUpEmptiesRunning() {
        val list = list(home().fragments[0])
        AppHost.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.until { BackendServer.lastBody("/gx/otc/v2")?.get("oid") == "o1001" }
        AppHost.until { shadowOf(app).nextStartedActivity?.component?.className == CpWebViewActivity::class.java.name }
        AppHost.settle()
        assertEquals(emptyList<Any>(), ShadowDialog.getShownDialogs().filter { it is LoadingDialog && it.isShowing })

        val running = AppHost.launch(CpRunningActivity::class.java)
        val rl = running.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.until { oids(rl) == listOf("o1001") }
        val tid = (rl.adapter as CpTaskAdapterList).items[0].tid!!
        ViewModelProvider(running)[CpTaskVm::class.java].discardTask(RunningTaskData().apply { this.tid = tid })
        AppHost.until { running.isFinishing }
        assertEquals(tid, BackendServer.lastBody("/gx/otd/v1")?.get("tid"))
    }

    @Test
    fun listServerDownShowsErrorState() {
        BackendServer.down("/gx/ol/v1")
        val page = home().fragments[0]
        AppHost.until { page.view?.findViewById<View>(R.id.titleText)?.visibility == View.VISIBLE }
        assertEquals(0, list(page).adapter!!.itemCount)
    }
}
