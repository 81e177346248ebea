package com.callevex.app.cp.manager.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpLoginActivity
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.LuckyPushData
import com.callevex.app.cp.service.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
    }

    /** FCM hands the app's service a message. */
    private fun push(data: Map<String, String>) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())

    private fun stored() = runBlocking { DaoBase.getInstance().daoPush().countPushes() } ?: 0L

    /** The system tray's tap on a push: the launcher with the push's data as extras. */
    private fun tapInTray(data: Map<String, String>) {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        AppHost.launch(StartOpenScreenActivity::class.java, intent)
    }

    /** The next screen of [type] started with extra [key] (the start screen's own start of main has none). */
    private fun opened(type: Class<*>, key: String): Intent {
        var next: Intent? = null
        AppHost.until { next = shadowOf(app).nextStartedActivity; next?.component?.className == type.name && next!!.hasExtra(key) }
        return next!!
    }

    private val webPush = mapOf("jump" to "web", "content" to "#/message", "appStick" to "1", "loginStick" to "1", "google.message_id" to "m1")

    @Test
    fun bothPushesAreStoredTheBarOneNotifiedTheTypeTwoReInits() {
        AppHost.signIn("10001")
        push(mapOf("gcm.n.e" to "1", "gcm.n.title" to "New offer", "gcm.n.body" to "Play and earn", "bar" to "1") + webPush)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppHost.until { notifications.getNotification(1002) != null }
        // Its tap opens the app.
        val tap = shadowOf(notifications.getNotification(1002).contentIntent).savedIntent
        assertEquals(StartOpenScreenActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)

        AppHost.settle()
        push(mapOf("type" to "2"))
        AppHost.until { BackendServer.lastBody("/init/v1") != null && stored() == 2L }
    }

    @Test
    fun aWebJumpOpensItsPageOrTheOfferListForAKnownUser() {
        AppHost.signIn("10001")
        tapInTray(webPush)
        assertEquals(true, opened(CpWebViewActivity::class.java, "TAG_URL_KEY").getStringExtra("TAG_URL_KEY")!!.endsWith("/h5/?v=1#/message"))
        tapInTray(webPush + ("content" to "offerList"))
        assertEquals(0, opened(CpMainActivity::class.java, "KEY_INDEX").getIntExtra("KEY_INDEX", -1))
    }

    @Test
    fun withoutAUserTheJumpWaitsForTheLogin() {
        tapInTray(webPush)
        AppHost.settle()
        val login = AppHost.launch(CpLoginActivity::class.java)
        login.findViewById<View>(R.id.logoImage)!!.isSelected = true
        login.findViewById<EditText>(R.id.accountInput)!!.setText("ada@example.test")
        login.findViewById<EditText>(R.id.passwordInput)!!.setText("ada-pass")
        login.onAccountLoginClick(null)
        assertEquals(true, opened(CpWebViewActivity::class.java, "TAG_URL_KEY").getStringExtra("TAG_URL_KEY")!!.endsWith("/h5/?v=1#/message"))
    }

    @Test
    fun theStoreKeepsAtMostAThousand() {
        runBlocking(Dispatchers.IO) {
            DaoBase.getInstance().clearAllTables()
            repeat(1000) { DaoBase.getInstance().daoPush().insertPush(LuckyPushData(it.toLong() + 1)) }
        }
        push(mapOf("type" to "0"))
        // The 1001st row takes 100 rows with it.
        AppHost.until { stored() == 901L }
    }
}
