package com.callevex.app.cp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the app as Android does, from the
 * manifest's launcher activity, follows each screen it opens, prints each screen's visible texts and
 * writes target/start-N.png. -Dstart.user=<uid> starts as that stand-in user, signed in before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.start()
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let {
            runBlocking { SpManager.loadOpenedBefore() }
            AppHost.signIn(it)
        }
        val app = RuntimeEnvironment.getApplication()
        var activity: Activity = AppHost.launch(StartOpenScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        var screen = 1
        show(activity, screen)
        activity.findViewById<View>(R.id.skipText)?.takeIf { it.isShown }?.let {
            println("-- tap: " + (it as TextView).text)
            it.performClick()
            AppHost.settle()
        }
        var next = shadowOf(activity).nextStartedActivity
        while (next != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            activity = AppHost.launch(Class.forName(next.component!!.className) as Class<Activity>, next)
            show(activity, ++screen)
            next = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(activity: Activity, screen: Int) {
        // A screen may wait up to 3 s for the deploy settings before it builds its content.
        repeat(3) { AppHost.settle() }
        val root = activity.window.decorView
        println("== screen $screen: ${activity.javaClass.simpleName}")
        texts(root)
        AppHost.png(root, "start-$screen")
        println("   (target/start-$screen.png)")
    }

    private fun texts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("   " + view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
