package com.callevex.app.cp

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.callevex.app.base.datacache.dataStoreKey
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.enpty.CpUserInfoData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.webview.CpJsAndAndroidInterface
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.youmi.overseas.android.YoumiOffersWallSdk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

/**
 * The host's part that Robolectric leaves out: one stand-in backend for the run (one per Robolectric
 * sandbox), with the app's settings pointed at it at each start (the interceptor reads the address
 * once; the Privonor SDK's at its HTTPS listener, whose certificate HTTPS connections trust), and the
 * manifest's content providers created, as Android does when it starts the app. Each start is a fresh
 * install: the activities of the run before are destroyed and the preferences emptied.
 */
object AppHost {
    private val server: BackendServer by lazy {
        System.setProperty("cp.request.key", "test-request-key")
        BackendServer.start(0)
    }
    private val controllers = mutableListOf<ActivityController<*>>()

    fun start(): BackendServer {
        // Each Robolectric sandbox loads its own server: the settings point at this one.
        System.setProperty("cp.backend.url", server.baseUrl())
        System.setProperty("cp.privonor.url", server.httpsBaseUrl())
        HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.trustContext().socketFactory)
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStoreKey.edit { it.clear() } }
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // A fresh process: the wall SDK is not initialised.
        YoumiOffersWallSdk::class.java.getDeclaredField("app").apply { isAccessible = true }.set(YoumiOffersWallSdk.getInstance(), null)
        return server.also { BackendServer.reset() }
    }

    /** Saves the stand-in's user [uid] as a sign-in leaves it. */
    fun signIn(uid: String) = runBlocking {
        SpManager.setUserInfoData(Gson().fromJson(Gson().toJsonTree(BackendServer.user(uid)), CpUserInfoData::class.java))
    }

    /** Creates, starts and resumes [type] with [intent], then lets it settle. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get().also { settle() }

    /** Launches the main screen and waits for its tabs, which come once the deploy settings are read (up to 3 s without them). */
    fun launchMain(intent: Intent? = null): CpMainActivity =
        launch(CpMainActivity::class.java, intent).also { main -> until { main.findViewById<ViewPager>(R.id.homeViewPager)?.adapter != null } }

    /** Lets the app's background work finish and runs what it posts to the main looper, whose clock moves on with the wait. */
    fun settle() = repeat(40) { tick() }

    private fun tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        Thread.sleep(25)
    }

    fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()

    /** The JS bridge the app registers on [web], as the page's script calls it. */
    fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface("luckplay") as CpJsAndAndroidInterface

    /** Draws [view] (at its laid-out size) into target/[name].png. */
    fun png(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper until [check] holds, or fails after 10 s. */
    fun until(check: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!check()) {
            if (System.nanoTime() > end) throw AssertionError("the app did not get there")
            tick()
        }
    }

    /** Runs the main looper until [liveData] holds a value that [accept] takes. */
    fun <T> await(liveData: LiveData<T>, accept: (T?) -> Boolean = { it != null }): T? {
        until { accept(liveData.value) }
        return liveData.value
    }
}
