/*
 * A four-payload Runnable in which run() casts payload1 to the owning object of the selected
 * branch and the other payloads to that branch's arguments. Selector 0 requests SKU details
 * through a reflective call with a proxy listener. Selector 1 schedules an event on a registered
 * transport backend and reports success or failure to a callback. Any other selector prepares an
 * integrity token under a semaphore, reusing a cached token when it is recent. Failures in the
 * main work of each branch are caught and sent to CrashShieldHandler, to a logger and callback, or
 * to a reporting helper and callback.
 */
package app.iap

import android.content.Context
import callbacks.ScheduleCallback
import com.google.android.play.core.integrity.h0_2
import com.facebook.appevents.iap.InAppPurchaseUtils
import crashshield.CrashShieldHandler
import io.privonor.protection.m_2
import java.lang.reflect.Proxy
import runtime.DecoratedEvent
import runtime.PendingEvent
import runtime.RoutingContext
import scheduling.DeferredAction
import scheduling.EventScheduler

/**
 * The payload types must match the casts of the branch chosen by selector. A mismatch throws
 * ClassCastException out of run().
 */
class ScheduledRunnable(
    val payload1: Any?,
    val payload2: Any?,
    val payload3: Any?,
    val payload4: Any?,
    val selector: Int
):Runnable {
    override fun run() {
        when(selector) {
            0 -> {
                with(payload1 as com.facebook.appevents.iap.e)
                {
                    val completionHandler = payload2 as Runnable
                    val iAPProductType = payload3 as InAppPurchaseUtils.IAPProductType
                    // This cast is unchecked, so a wrong element type fails only when the list
                    // elements are read.
                    val skuDetailsStateListener = payload4 as List<String?>
                    if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.e::class.java)) return
                    try {
                        // Create a proxy object for the SKU details listener
                        val cSkuDetailsListener: Any = Proxy.newProxyInstance(
                            n.classLoader,
                            arrayOf(n),
                            b_2(arrayOf<Any>(completionHandler))
                        )

                        val fetchSkuDetailsResult = d(iAPProductType, skuDetailsStateListener)

                        // When d returns null, no call is made and the proxy built above is never
                        // passed anywhere.
                        if (null != fetchSkuDetailsResult) {
                            var billingClient: Any? = null
                            // The client is read from a only when this object is not flagged.
                            // Otherwise, or if the read throws, null is passed on.
                            if (!CrashShieldHandler.isObjectCrashing(this)) {
                                try {
                                    billingClient = a
                                } catch (th: Throwable) {
                                    CrashShieldHandler.handleThrowable(this, th)
                                }
                            }
                            InAppPurchaseUtils.d(
                                v,
                                b,
                                billingClient,
                                fetchSkuDetailsResult,
                                cSkuDetailsListener
                            )
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(com.facebook.appevents.iap.e::class.java, th)
                    }
                }
            }
            1 -> {
                with(payload1 as EventScheduler)
                {
                    val transportContext = payload2 as RoutingContext
                    val callback = payload3 as ScheduleCallback
                    val event = payload4 as PendingEvent
                    val logger = EventScheduler.LOGGER
                    try {
                        // Backends are looked up by the backend name of the context. An unknown
                        // name logs a warning and fails the callback with an
                        // IllegalArgumentException built from the same message, without entering
                        // the guard.
                        val transportBackend = backendRegistry[transportContext.backendName()]
                        if (transportBackend == null) {
                            val format =
                                "Transport backend '%s' is not registered"
                            logger.warning(
                                String.format(
                                    format,
                                    transportContext.backendName()
                                )
                            )
                            callback.onSchedule(
                                IllegalArgumentException(
                                    String.format(
                                        format,
                                        transportContext.backendName()
                                    )
                                )
                            )
                            return
                        }
                        // The backend decorates the event first. A DeferredAction carrying this
                        // scheduler, the context and the decorated event then runs inside the
                        // guard's critical section. Only after that call returns is the callback
                        // told of success with null.
                        val eventInternal: DecoratedEvent =
                            transportBackend.decorate(event)
                        guard.runCriticalSection(
                            DeferredAction(
                                this,
                                transportContext,
                                eventInternal
                            )
                        )
                        callback.onSchedule(null)
                    } catch (e: Exception) {
                        logger.warning("Error scheduling event " + e.message)
                        callback.onSchedule(e)
                    }
                }
            }
            else -> {
                with(payload1 as m_2)
                {
                    val key = payload2 as String
                    val callback = payload3 as m_2.a_2
                    val context2 = payload4 as Context
                    val reportContext = b
                    val semaphore = g
                    // acquired records whether acquire() returned, so the interrupt handler
                    // releases only a permit that was actually taken.
                    var acquired = false
                    try {
                        semaphore.acquire()
                        acquired = true
                        // Reuse the cached token for up to 24 hours
                        if (e != null && System.currentTimeMillis() - f < 86400000L) {
                            // On the cached path the permit is released before b runs, so the
                            // callback runs without holding it.
                            semaphore.release()
                            b(key, 0, callback)
                        } else {
                            // On this path run() does not release the permit itself.
                            val api = com.google.android.play.core.integrity.b_2.d(context2)

                            val project = d
                            // Both required request properties are always set here
                            val setProperties = (2 or 1).toByte()
                            // (2 or 1) is 3, so this test is false here. Each clear bit would add
                            // its property name to the message, bit 1 for cloudProjectNumber and
                            // bit 2 for webViewRequestMode.
                            if (setProperties.toInt() != 3) {
                                val missing = StringBuilder()
                                if ((setProperties.toInt() and 1) == 0) {
                                    missing.append(" cloudProjectNumber")
                                }
                                if ((2 and setProperties.toInt()) == 0) {
                                    missing.append(" webViewRequestMode")
                                }
                                throw IllegalStateException(
                                    "Missing required properties:" + missing.toString()
                                )
                            }
                            // The request is built from d. The returned task gets a DeferredAction
                            // holding this object, the key and the callback through f, and an a_2
                            // wrapper holding this object and the callback through q.
                            api.a(h0_2(project))
                                .f(DeferredAction(this, key, callback))
                                .q(androidx.privacysandbox.ads.adservices.java.internal.a_2(
                                    8,
                                    this,
                                    callback
                                )
                            )
                        }
                    } catch (e2: InterruptedException) {
                        // An interrupt during acquire() leaves acquired false, so no permit is
                        // released. The error is reported with the value from b and then passed to
                        // the callback.
                        io.privonor.protection.g_2.c(
                            "prepare integrity token InterruptedException",
                            reportContext,
                            e2
                        )
                        // In both catch blocks a held permit is released before the callback hears
                        // of the error.
                        if (acquired) semaphore.release()
                        callback.a(e2)
                        return
                    } catch (e3: Exception) {
                        io.privonor.protection.g_2.c(
                            "prepare integrity token Exception",
                            reportContext,
                            e3
                        )
                        // This release does not check acquired. acquire() throws only
                        // InterruptedException, which the earlier clause handles, so an Exception
                        // that reaches here follows a successful acquire.
                        semaphore.release()
                        callback.a(e3)
                    }
                }
            }
        }
    }
}
