package com.callevex.app.cp.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpCachePackageActivity
import com.callevex.app.cp.activity.LoginActivity2
import com.callevex.app.cp.adapter.DialogTest
import com.callevex.app.cp.adapter.DialogTestAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The debug menu, as the Mine tab opens it: a long press on the version text, some text typed, its button. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var menu: DialogTestMsgCp

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.signIn("10005") // no dialogs queued on the main screen
        val main = AppHost.launchMain()
        // The start's own dialog (the first double-reward hint) is closed, so the queue moves on.
        repeat(2) { AppHost.settle(); ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() } }
        main.findViewById<View>(R.id.dropTabThree)!!.performClick()
        AppHost.settle()
        main.findViewById<View>(R.id.versionText)!!.performLongClick()
        AppHost.until { ShadowDialog.getLatestDialog() is TestEditTextDialog }
        val input = ShadowDialog.getLatestDialog() as TestEditTextDialog
        input.binding!!.inputEditText.setText("debug")
        input.binding!!.actionText.performClick()
        AppHost.until { ShadowDialog.getLatestDialog() is DialogTestMsgCp }
        menu = ShadowDialog.getLatestDialog() as DialogTestMsgCp
        AppHost.until { menu.binding!!.titleText.text.contains("uid:  10005") }
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Taps the menu entry titled [title] as a user does. */
    private fun tap(title: String) {
        val list = menu.binding!!.messageRecyclerView
        val position = (list.adapter as DialogTestAdapter).items.indexOfFirst { it.title == title }
        list.scrollToPosition(position)
        AppHost.until { list.findViewHolderForAdapterPosition(position) != null }
        (list.findViewHolderForAdapterPosition(position) as DialogTest).textView.performClick()
        AppHost.settle()
    }

    private fun started() = shadowOf(app).nextStartedActivity?.component?.className ?: shadowOf(menu.activity).nextStartedActivity?.component?.className

    @Test
    fun menuEntriesRunTheirHandlers() {
        tap("今日签到本地是否成功")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到弹框今日是否已经弹出"))
        tap("查看本地包名列表")
        assertEquals(CpCachePackageActivity::class.java.name, started())
        tap("LoginActivity2")
        assertEquals(LoginActivity2::class.java.name, started())
        // The test coins go through the app's reward queue: the reward dialog shows them.
        tap("奖励弹框")
        AppHost.until { ShadowDialog.getShownDialogs().any { it is MoneyRewardDialog && it.isShowing } }
    }

    @Test
    fun networkLogSearchJumpsToALoggedRequestOrSaysItFoundNothing() {
        tap("显示网络日志")
        AppHost.until { ShadowDialog.getLatestDialog() is DialogHttpLogCp }
        val log = ShadowDialog.getLatestDialog() as DialogHttpLogCp
        // The offer list's answer (gx/ol/v1) was logged when the main screen loaded it.
        AppHost.until { log.adapter!!.items.any { "Tile Match" in it } }
        val binding = log.binding!!
        binding.searchInput.setText("Tile Match")
        binding.actionText2.performClick()
        AppHost.settle()
        val first = (binding.listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertTrue("Tile Match" in log.adapter!!.items[first])

        binding.searchInput.setText("no-such-request")
        binding.actionText2.performClick()
        AppHost.settle()
        assertEquals("未找到：no-such-request", ShadowToast.getTextOfLatestToast())
    }
}
