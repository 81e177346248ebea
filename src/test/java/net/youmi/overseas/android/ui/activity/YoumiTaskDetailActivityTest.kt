package net.youmi.overseas.android.ui.activity

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callevex.app.cp.AppHost
import net.youmi.overseas.android.R
import net.youmi.overseas.android.YoumiOffersWallSdk
import net.youmi.overseas.android.base.YoumiWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YoumiTaskDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun doTaskMarksTheStepOngoingAndTheFinishedStepsPointsAreClaimedOnReturn() {
        AppHost.start()
        AppHost.signIn("10001")
        YoumiOffersWallSdk.getInstance().init(app, "7001")
        val host = AppHost.launch(Activity::class.java)
        YoumiOffersWallSdk.getInstance().startGarmeZa(host, "10001")
        shadowOf(host).nextStartedActivity

        YoumiTaskDetailActivity.launch(host, 9002L, 2)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        val controller = Robolectric.buildActivity(YoumiTaskDetailActivity::class.java, started.intent).setup()
        val detail = controller.get()
        val steps = detail.findViewById<RecyclerView>(R.id.rv_task_step)!!
        fun tag() = steps.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_task_step_tag)
        AppHost.until { steps.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Build a barn", steps.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_task_step_title)!!.text.toString())

        // Farm Story's one step is a web task: the tap marks it ongoing and opens its page.
        detail.findViewById<android.view.View>(R.id.cl_do_task)!!.performClick()
        AppHost.until { tag()?.text?.toString() == detail.getString(R.string.youmi_ongoing) }
        AppHost.png(detail.window.decorView, "youmi-detail")
        val page = shadowOf(detail).nextStartedActivity
        assertEquals(YoumiWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.test/farmstory", page.getStringExtra("url"))

        // Back from the page after the advertiser finished the step: its points are claimed.
        BackendServer.wallFinishStep("10001", "9002")
        controller.pause().resume()
        AppHost.until { shadowOf(detail).peekNextStartedActivity()?.component?.className == YoumiReceivePointDialog::class.java.name }
        assertEquals("500.00", shadowOf(detail).nextStartedActivity.getStringExtra("point"))
        AppHost.until { tag()?.text?.toString() == detail.getString(R.string.youmi_rewarded) }
    }
}
