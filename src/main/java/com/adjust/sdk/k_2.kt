/*
 * Packs many small deferred jobs into one Runnable: mode picks the branch, and extra and timestamp
 * are cast to whatever that branch needs, so timestamp often holds no time at all. Modes 0 to 24
 * each have a branch, calling into ActivityHandler, Facebook SDK classes, Firebase Performance,
 * Tapjoy, app views and others, and any other mode stops an AppOpsManager watch. A mismatch
 * between mode and argument types only shows as a ClassCastException when run executes.
 */
package com.adjust.sdk

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.Toast
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.widget.LoginButton
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.view.MyScrollRecyclerView
import com.tapjoy.TJCorePlacement
import com.tapjoy.TJOfferwallDiscoverView
import com.tapjoy.TJTaskHandler
import com.tapjoy.c0_2
import io.privonor.sdk.internal.k2_2
import j5.`f_2$a`
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import z1.l0_2

/**
 * The fields are untyped, and nothing here checks them against mode.
 */
class k_2(
    val mode: Int,
    val extra: Any?,
    val timestamp: Any?,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activityHandler = extra as ActivityHandler
                val adjustEvent = timestamp as AdjustEvent
                ActivityHandler.k(activityHandler, adjustEvent)
            }
            1 -> {
                val activityHandler = extra as ActivityHandler
                // Unlike modes 0 and 2, the payload is passed before the handler.
                ActivityHandler.H(timestamp as AdjustThirdPartySharing, activityHandler)
            }
            2 -> {
                val activityHandler = extra as ActivityHandler
                val adjustAdRevenue = timestamp as AdjustAdRevenue
                ActivityHandler.h(activityHandler, adjustAdRevenue)
            }
            3 -> {
                val callback = extra as com.facebook.f_2.a_2
                (callback as com.facebook.f_2.b_2).a()
            }
            4 -> {
                val indexer = extra as m1.f_2
                val indexingTask = timestamp as TimerTask
                // The scheduling only runs when e2.a_2.b returns false for m1.f_2, and any
                // Throwable that escapes, beyond the Exceptions logged below, goes to e2.a_2.a.
                if (!e2.a_2.b(m1.f_2::class.java)) {
                    try {
                        try {
                            // Cancelling the old timer first keeps a single timer per indexer, and
                            // the new one runs the task at once and then every 1000 ms.
                            indexer.c_3?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.c_3 = timer
                        } catch (e: Exception) {
                            Log.e(m1.f_2.e, "Error scheduling indexing job", e)
                        }
                    } catch (t: Throwable) {
                        e2.a_2.a(m1.f_2::class.java, t)
                    }
                }
            }
            5 -> {
                val version = extra as InAppPurchaseUtils.BillingClientVersion
                val context = timestamp as Context
                if (!e2.a_2.b(com.facebook.appevents.iap.b_2::class.java)) {
                    try {
                        com.facebook.appevents.iap.b_2.a.a(version, context.packageName)
                    } catch (t: Throwable) {
                        e2.a_2.a(com.facebook.appevents.iap.b_2::class.java, t)
                    }
                }
            }
            6 -> (extra as FetchedAppSettingsManager.a_2).b()
            7 -> {
                val node = extra as l0_2.c
                val queue = timestamp as l0_2
                // The finally makes queue.b(node) run whether the node's task returns or throws,
                // and a throw still propagates after it.
                try {
                    node.a.run()
                } finally {
                    queue.b(node)
                }
            }
            8 -> {
                val loginButton = extra as LoginButton
                val settings = timestamp as com.facebook.internal.f_2?
                if (!e2.a_2.b(loginButton) && settings != null) {
                    try {
                        if (settings.c && loginButton.visibility == View.VISIBLE) {
                            loginButton.g(settings.b)
                        }
                    } catch (t: Throwable) {
                        e2.a_2.a(loginButton, t)
                    }
                }
            }
            9 -> {
                val factory = extra as j5.a_2
                val runnable = timestamp as Runnable
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable, so it runs under them, and a null policy leaves the thread's
                // policy as it was.
                android.os.Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            10 -> {
                val callable = extra as Callable<*>
                val completer = timestamp as j5.f_2.b_2
                // The call's result or its Exception is handed to the completer's outer object,
                // and Errors are not caught and escape run.
                try {
                    val result = callable.call()
                    (completer as `f_2$a`).`this$0`.set(result)
                } catch (exception: Exception) {
                    (completer as `f_2$a`).`this$0`.setException(exception)
                }
            }
            11 -> {
                val runnable = extra as Runnable
                val completer = timestamp as j5.f_2.b_2
                // Success sets nothing here, and only an Exception is reported to the completer.
                try {
                    runnable.run()
                } catch (exception: Exception) {
                    (completer as `f_2$a`).`this$0`.setException(exception)
                }
            }
            12 -> {
                val trace = extra as AppStartTrace
                val builder = timestamp as com.google.firebase.perf.v1.i_2.b_2
                // The builder is built into a metric, which is logged with the
                // FOREGROUND_BACKGROUND process state.
                val metric = builder.i() as com.google.firebase.perf.v1.i_2
                trace.b.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            13 -> {
                val executor = extra as w6.a_2
                val timer = timestamp as com.google.firebase.perf.util.Timer
                // A null duration is dropped, so the list only gains non-null values.
                val durationMicros = executor.b(timer)
                if (durationMicros != null) {
                    executor.a.add(durationMicros)
                }
            }
            14 -> {
                val executor_0 = extra as w6.c
                val timer_0 = timestamp as com.google.firebase.perf.util.Timer
                // Same as mode 13 but on w6.c, adding to its list b.
                val durationMicros_0 = executor_0.c(timer_0)
                if (durationMicros_0 != null) {
                    executor_0.b.add(durationMicros_0)
                }
            }
            15 -> {
                val lVar = extra as e7.f_2
                lVar.a(timestamp as e7.e)
            }
            // Argument order follows each callee, so here the Bundle comes before the activity.
            16 -> CpMainActivity.applyBundle(extra as Bundle, timestamp as CpMainActivity)
            17 -> MyScrollRecyclerView.updateItems(extra as MyScrollRecyclerView, timestamp as List<*>)
            18 -> (extra as TJCorePlacement).a(timestamp as Intent)
            19 -> (extra as TJOfferwallDiscoverView).a(timestamp as String)
            20 -> (extra as c0_2).a(timestamp as TJTaskHandler)
            // timestamp is passed uncast, so any value reaches t_2.a.
            21 -> (extra as io.privonor.core.net.t_2).a(timestamp)
            22 -> {
                val exception = timestamp as Exception
                val task = extra as m8.f_2
                val listener = (task as m8.c).a
                // If the task has no listener, or the listener's a is null, the exception is
                // dropped.
                if (listener != null) {
                    (listener as io.privonor.protection.f_2).a?.b(exception)
                }
            }
            23 -> {
                val owner = extra as io.privonor.sdk.internal.b_2
                owner.b.M(timestamp as Context)
            }
            24 -> {
                val context = extra as Context
                val view = timestamp as View
                try {
                    // The toast is built on the application context with a custom view, and any
                    // Exception while building or showing it is logged via k2_2.e instead of
                    // thrown.
                    val toast = Toast(context.applicationContext)
                    toast.view = view
                    toast.setGravity(49, 0, 0)
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()
                } catch (e6: Exception) {
                    k2_2.e("Pokemon", e6)
                }
            }
            else -> (extra as AppOpsManager).stopWatchingMode((timestamp as AppOpsManager.OnOpChangedListener))
        }
    }
}
