package com.callevex.app.cp.webview

import android.app.Activity
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.signIn("10001")
    }

    /** The web view showing [route] once it has loaded it. */
    private fun page(activity: Activity, route: String): WebView {
        var found: WebView? = null
        AppHost.until {
            found = AppHost.webViews(activity.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.contains(route) == true }
            found != null
        }
        return found!!
    }

    private fun startedWebPage(): CpWebViewActivity {
        var next: android.content.Intent? = null
        AppHost.until { next = shadowOf(app).nextStartedActivity; next?.component?.className == CpWebViewActivity::class.java.name }
        return AppHost.launch(CpWebViewActivity::class.java, next)
    }

    @Test
    fun inviteAndShopTabsLoadTheirPagesForTheUser() {
        val main = AppHost.launchMain()
        for ((button, route) in listOf(R.id.dropTabTwo to "#/invite?uid=10001", R.id.dropTabFive to "#/shop?uid=10001")) {
            main.findViewById<View>(button)!!.performClick()
            page(main, route)
        }
    }

    @Test
    fun homeBannerOpensItsPageWhoseBridgeAnswersAndWhoseFinishUrlClosesIt() {
        val main = AppHost.launch(CpMainActivity::class.java)
        AppHost.until { main.findViewById<View>(R.id.bannerImageSecond)?.performClick() == true }
        val activity = startedWebPage()
        val web = page(activity, "#/signin?uid=10001")

        // The page's calls, as its script makes them on the registered object.
        val bridge = AppHost.bridge(web)
        assertEquals(backend.BackendServer.user("10001")!!["balance"].toString(), bridge.loadUM())
        assertTrue(bridge.saveCache("lastTab", "shop"))
        assertEquals("shop", bridge.loadCache("lastTab"))
        assertEquals("test", bridge.loadChannel()) // the manifest names no channel
        assertTrue(bridge.loadWebViewActivity("http://127.0.0.1/h5/#/level"))
        page(startedWebPage(), "#/level")

        // The luckplay scheme's hosts: webtitleclose hides the toolbar, finish closes the page.
        val router = shadowOf(web).webViewClient
        assertTrue(router.shouldOverrideUrlLoading(web, "luckplay://com.luckplay.webtitleclose"))
        AppHost.until { activity.findViewById<View>(R.id.toolbarLayout)!!.visibility == View.GONE }
        router.shouldOverrideUrlLoading(web, "luckplay://com.luckplay.finish")
        AppHost.until { activity.isFinishing }
    }

    /** The page's confirm() of type 9 (full screen on) hides the toolbar, type 8 shows it again; each is answered. */
    @Test
    fun fullScreenConfirmsHideThenShowTheToolbarAndAreAnswered() {
        CpWebViewActivity.start(app, "http://127.0.0.1/h5/#/level")
        val activity = startedWebPage()
        val web = page(activity, "#/level")
        val toolbar = activity.findViewById<View>(R.id.toolbarLayout)!!
        for ((type, visibility) in listOf(9 to View.GONE, 8 to View.VISIBLE)) {
            var answered = false
            val result = JsResult { answered = it.result }
            assertTrue(shadowOf(web).webChromeClient.onJsConfirm(web, web.url, """{"type":$type}""", result))
            AppHost.until { toolbar.visibility == visibility }
            assertTrue(answered)
        }
    }

    /** The page's confirm() of type 10 asks for storage; a request that the system breaks off, with no grants, answers it refused. */
    @Test
    fun anInterruptedStoragePermissionRequestAnswersThePageRefused() {
        CpWebViewActivity.start(app, "http://127.0.0.1/h5/#/level")
        val activity = startedWebPage()
        val web = page(activity, "#/level")
        var confirmed = false
        val result = JsResult { confirmed = true }
        assertTrue(shadowOf(web).webChromeClient.onJsConfirm(web, web.url, """{"type":10}""", result))
        assertEquals(1002, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(1002, emptyArray(), IntArray(0))
        assertTrue(shadowOf(result).wasCancelled())
        assertFalse(confirmed)
    }

    /** A page's share link with nobody signed in has no link to share, and leaves no loading dialog over the page. */
    @Test
    fun aShareWithNobodySignedInLeavesThePageFree() {
        AppHost.start()
        CpWebViewActivity.start(app, "http://127.0.0.1/h5/#/level")
        val activity = startedWebPage()
        val web = page(activity, "#/level")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "luckplay://com.luckplay.share"))
        AppHost.settle()
        assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })
    }
}
