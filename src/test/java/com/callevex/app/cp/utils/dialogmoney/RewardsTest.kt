package com.callevex.app.cp.utils.dialogmoney

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.dialog.MoneyRewardDialog
import com.callevex.app.cp.webview.CpJsAndAndroidInterface
import com.callevex.app.cp.windowmanager.FullWindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
    }

    private fun shownReward(): MoneyRewardDialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it is MoneyRewardDialog && it.isShowing } as MoneyRewardDialog?

    @Test
    fun aClosedRewardStaysClosedAndTheNextForTheSameOfferShowsItsOwnAmount() {
        // 10005 has no daily sign-in or notice queued before the rewards.
        AppHost.signIn("10005")
        AppHost.launchMain()
        // The start's own dialog (the first double-reward hint) goes first; it is closed.
        repeat(2) { AppHost.settle(); ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() } }
        CpWebViewActivity.start(app, "http://127.0.0.1/h5/#/offer?oid=o1001")
        val page = AppHost.launch(CpWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
        var bridge: CpJsAndAndroidInterface? = null
        AppHost.until { bridge = AppHost.webViews(page.window.decorView).firstOrNull()?.let(AppHost::bridge); bridge != null }

        bridge!!.loadMoneyDialog("275", "o1001", "t1", "1")
        AppHost.until { shownReward()?.findViewById<TextView>(R.id.titleText)?.text == "+275" }
        val first = shownReward()!!
        first.findViewById<TextView>(R.id.actionText)!!.performClick()
        AppHost.until { !first.isShowing }
        repeat(3) { AppHost.settle() }
        assertNull(shownReward())

        bridge!!.loadMoneyDialog("180", "o1001", "t1", "2")
        AppHost.until { shownReward()?.findViewById<TextView>(R.id.titleText)?.text == "+180" }
    }

    @Test
    fun goldWindowNeedsTheOverlayPermissionElseANotificationTellsTheReward() {
        val windows = shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        ShadowSettings.setCanDrawOverlays(false)
        FullWindowManager.showGoldWindow(app, "120", "")
        AppHost.until { notifications.getNotification(1004) != null }
        val text = notifications.getNotification(1004).extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertEquals(app.getString(R.string.congratulations) + " 120 " + app.getString(R.string.received_gold), text)
        assertEquals(null, FullWindowManager.goldView)

        ShadowSettings.setCanDrawOverlays(true)
        FullWindowManager.showGoldWindow(app, "120", "")
        AppHost.until { FullWindowManager.goldView != null && windows.views.contains(FullWindowManager.goldView) }
        // The row takes itself away after 3 s.
        val row = FullWindowManager.goldView
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(row !in windows.views)
    }
}
