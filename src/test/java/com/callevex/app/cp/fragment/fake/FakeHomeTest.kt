package com.callevex.app.cp.fragment.fake

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FakeHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun mainScreenStarted() = shadowOf(app).nextStartedActivity?.component?.className == CpMainActivity::class.java.name

    @Test
    fun reviewConfigShowsTheFakeHomeUntilTheConfigTurnsItOff() {
        AppHost.start()
        BackendServer.deploy("lucky_face_page", 1)
        BackendServer.deploy("check_version", "171")
        runBlocking { SpManager.loadOpenedBefore() }
        AppHost.signIn("10001")
        // The start screen fetches the remote config and goes on to the main screen.
        AppHost.launch(StartOpenScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        AppHost.until { mainScreenStarted() && runBlocking { SpManager.loadDeployJson() } != null }
        val main = AppHost.launch(CpMainActivity::class.java)
        var list: RecyclerView? = null
        AppHost.until {
            val home = main.supportFragmentManager.fragments.filterIsInstance<CpFakeHomeFragment>().firstOrNull()
            list = home?.childFragmentManager?.fragments?.firstOrNull()?.view?.findViewById(R.id.recyclerView)
            list?.findViewHolderForAdapterPosition(0) != null
        }

        // A fake offer does not start; the config is fetched again, and once it is off the main screen restarts.
        BackendServer.deploy("lucky_face_page", 0)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.until { ShadowToast.getTextOfLatestToast() == "Failed to claim, try again later" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        AppHost.until { runBlocking { SpManager.getFirstPagerFake() } == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppHost.until { mainScreenStarted() }
    }
}
