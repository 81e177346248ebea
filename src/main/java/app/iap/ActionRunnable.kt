/*
 * Bundles several unrelated deferred tasks into one Runnable. The constructor stores three untyped
 * payloads and a selector, and run() casts the payloads to the types that the chosen branch
 * expects before doing its work. Branches 0 and 1 make reflection-backed billing calls. Each of
 * them first checks CrashShieldHandler, returns early if the class is flagged as crashing, and
 * passes any throwable to the handler. Branch 2 completes a custom-tab login, 3 hands a listener
 * call to an executor, 4 processes an intent and then resolves a completion source, 5 forwards to
 * GaugeManager, and every other selector sends a network metric.
 */
package app.iap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.NetworkRequestMetric
import crashshield.CrashShieldHandler
import dispatch.ListenerExecutor
import dispatch.ListenerRegistry
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import tasks.CompletionSource
import transport.MetricSender

/**
 * The runtime types of the payloads must match the casts made by the branch that selector picks. A
 * mismatch throws ClassCastException out of run() before any guard runs.
 */
class ActionRunnable constructor(
    val payload1: Any?,
    val selector: Int,
    val payload2: Any?,
    val payload3: Any?,
):Runnable {
    override fun run() {
        when(selector) {
            0 -> {
                // Inside with, bare names such as element refer to members of the cast payload.
                with(payload1 as Ref.ObjectRef<*>)
                {
                    val subscriptionHistoryStateListener =
                        payload2 as InAppPurchaseUtils.BillingClientVersion
                    val context = payload3 as Context
                    // Only the flag for b_2 is checked here, so the flag state of the object held
                    // in element has no effect.
                    if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.b_2::class.java)) return
                    try {
                        (element as com.facebook.appevents.iap.c).a(
                            InAppPurchaseUtils.IAPProductType.SUBS,
                            androidx.constraintlayout.motion.widget.a_2(
                                10,
                                subscriptionHistoryStateListener,
                                context,
                            ),
                        )
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(com.facebook.appevents.iap.b_2::class.java, th)
                    }
                }
            }
            1 -> {
                with(payload1 as com.facebook.appevents.iap.d_2)
                {
                    val iAPProductType = payload2 as InAppPurchaseUtils.IAPProductType
                    val billingHistoryStateListener = payload3 as Runnable
                    if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.d_2::class.java)) return
                    try {
                        // Create a proxy object for the billing history listener
                        val billingHistoryStateProxyListener: Any = Proxy.newProxyInstance(
                            f.classLoader,
                            arrayOf(f),
                            c(iAPProductType, billingHistoryStateListener)
                        )

                        // The client is read from a only when CrashShieldHandler does not flag
                        // this object. If the object is flagged, or the read throws, null is
                        // passed on instead.
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                billingClient = a
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(this, th)
                            }
                        }

                        // InAppPurchaseUtils.d receives j, b, the client (possibly null), the type
                        // string of the product type and the proxy. A failure here or while
                        // building the proxy is reported against d_2.
                        InAppPurchaseUtils.d(
                            j,
                            b,
                            billingClient,
                            iAPProductType.type,
                            billingHistoryStateProxyListener
                        )
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(com.facebook.appevents.iap.d_2::class.java, th)
                    }
                }
            }
            2 -> {
                with(payload1 as CustomTabLoginMethodHandler)
                {
                    val request = payload2 as LoginClient.Request
                    val outcome = payload3 as Bundle
                    // j runs before o. If either j or this first o call throws FacebookException,
                    // o is called again with a null bundle and the exception.
                    try {
                        j(outcome, request)
                        o(request,outcome, null)
                    } catch (e: FacebookException) {
                        o(request, null, e)
                    }
                }
            }
            3 -> {
                with(payload1 as ListenerExecutor)
                {
                    val command = payload2 as Runnable
                    val listenerCaller = payload3 as ListenerRegistry.Entry
                    // The command and the entry are wrapped together and run on the executor of
                    // the ListenerExecutor, not on the thread running this task.
                    executor.execute(androidx.constraintlayout.motion.widget.a_2(15, command, listenerCaller))
                }
            }
            4 -> {
                with(payload1 as EnhancedIntentService)
                {
                    val intent = payload2 as Intent
                    val taskCompletionSource = payload3 as CompletionSource
                    // The finally block sets a null result even when c throws, so waiters on the
                    // completion source are released. The exception still propagates out of run().
                    try {
                        c(intent);
                    } finally {
                        taskCompletionSource.setResult(null);
                    }
                }
            }
            5 -> GaugeManager.c(
                payload1 as GaugeManager,
                payload2 as String,
                payload3 as ApplicationProcessState
            )
            else -> {
                // Any selector outside 0 to 5 lands here, so a wrong selector surfaces as a
                // ClassCastException on payload1.
                with(payload1 as MetricSender)
                {
                    val metric = payload2 as NetworkRequestMetric
                    val state = payload3 as ApplicationProcessState
                    val builder = com.google.firebase.perf.v1.g_2.F()
                    builder.k()
                    com.google.firebase.perf.v1.g_2.C(builder.b, metric)
                    // The metric is stored into the fresh builder before dispatch, together with
                    // the process state.
                    dispatch(builder, state)
                }
            }
        }
    }
}
