/*
 * Runs one of two deferred jobs chosen by constructor: mode 0 passes a deeplink and its time to
 * ActivityHandler.N, and mode 1 updates the object in t1.c.h from an activity name, context and
 * time. In mode 1 the gap since that object's stored time decides whether it is created, replaced
 * or counted.
 */
package com.adjust.sdk

import android.content.Context
import com.facebook.internal.FetchedAppSettingsManager

class h_2 : Runnable {
    val target: Any?
    val extra: Any?
    val timestamp: Long
    val mode: Int

    constructor(handler: ActivityHandler, deeplink: AdjustDeeplink, time: Long) {
        mode = 0
        target = handler
        extra = deeplink
        timestamp = time
    }

    constructor(activityName: String, time: Long, context: Context) {
        mode = 1
        timestamp = time
        target = activityName
        extra = context
    }

    override fun run() {
        when (mode) {
            0 -> {
                val handler = target as ActivityHandler
                val deeplink = extra as AdjustDeeplink
                ActivityHandler.N(handler, deeplink, timestamp)
            }
            else -> {
                val time = timestamp
                val activityName = target as String
                val context = extra as Context

                // If t1.c.h exists but its b is null, neither branch runs, and only the time store
                // and the a() call at the end happen.
                val lastTime: Long? = t1.c.h?.b

                if (t1.c.h == null) {
                    t1.c.h = t1.g_2(time, null)
                    t1.h_2.a(
                        activityName,
                        t1.c.j,
                        context,
                    )
                } else if (lastTime != null) {
                    val diff = time - lastTime
                    // Timeout from the fetched app settings, 60 seconds without them
                    val appSettings = FetchedAppSettingsManager.b(com.facebook.c.b())

                    // Example: last time 10,000 ms, now 75,000 ms, no settings: diff 65,000
                    // exceeds 60,000, so the old object goes to t1.h_2.b before t1.c.h is
                    // replaced.
                    if (diff > (appSettings?.d ?: 60) * 1000) {
                        t1.h_2.b(
                            activityName,
                            t1.c.h,
                            t1.c.j,
                        )
                        t1.h_2.a(
                            activityName,
                            t1.c.j,
                            context,
                        )
                        t1.c.h = t1.g_2(time, null)
                    } else if (diff > 1000L) {
                        t1.c.h?.let { it.d++ }
                    }
                }
                t1.c.h?.b = time
                t1.c.h?.a()
                return
            }
        }
    }
}
