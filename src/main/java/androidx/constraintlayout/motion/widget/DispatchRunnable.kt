/*
 * Wraps one deferred action in a Runnable. The constructor stores an integer kind and two untyped
 * values, and run() switches on kind, casts target and argument to the types that branch expects,
 * and calls the matching library or helper code. Nothing checks the pairing up front, so a caller
 * that passes a kind with values of the wrong types gets a ClassCastException only when the
 * runnable executes. The instance keeps no state beyond its three constructor values. Any shared
 * state lives in the objects it is handed, and some branches lock those objects while they work on
 * them.
 */
package androidx.constraintlayout.motion.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.d_2
import android.util.Pair
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.adjust.sdk.OnIsEnabledListener
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.c
import com.facebook.appevents.e
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.f_2
import com.facebook.g_2
import com.facebook.login.i_2
import com.google.firebase.perf.util.Timer
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.dialog.AlphaAnimatorListener
import com.callevex.app.cp.dialog.TestEditTextAnimatorListener
import com.callevex.app.cp.dialog.TestEditTextDialog
import com.tapjoy.TJCurrency
import com.tapjoy.TJError
import com.tapjoy.TJGetCurrencyBalanceListener
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.c0_2
import com.tapjoy.internal.s1_2

import f6.b_2

import i5.o_2

import io.privonor.sdk.PlaytimeInitialisationListener
import io.privonor.sdk.internal.PrivonorActivity
import io.privonor.sdk.internal.h1_2

import java.util.concurrent.TimeUnit

import p6.v_2

/** Runs one of several deferred actions, chosen by [kind], on [target] with [argument]. */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
  override fun run() {
    // Each listed kind has exactly one branch. Kind 0x12 has no branch, so it falls into else, as
    // does any negative value or any value above 0x16.
    when (kind) {
      0x00 -> {
        @Suppress("UNCHECKED_CAST")
        ViewTransition.a(target as ViewTransition, argument as Array<View>)
      }
      0x01 -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, argument as Violation)
      0x02 -> ActivityHandler.q(target as ActivityHandler, argument as AdjustEvent)
      0x03 -> ActivityHandler.M(target as ActivityHandler, argument as OnIsEnabledListener)
      0x04 -> ActivityHandler.c(target as ActivityHandler, argument as AdjustPlayStoreSubscription)
      0x05 -> {
        val request: com.facebook.b_2 = target as com.facebook.b_2
        d_2.e(argument)
        request.a()
      }
      0x06 -> {
        @Suppress("UNCHECKED_CAST")
        val callbacks = target as ArrayList<Pair<GraphRequest.b_2, g_2>>
        val requests: f_2 = argument as f_2
        // The callbacks are run in two passes. First each pair's callback gets its own paired
        // response. Only after all of those does every callback in requests.d receive the whole
        // f_2 object.
        for (pair in callbacks) {
          val callback = pair.first
          val response = pair.second
          callback.b(response)
        }
        for (callback in requests.d) {
          callback.b(requests)
        }
      }
      0x07 -> {
        val accessTokenAppId: AccessTokenAppIdPair = target as AccessTokenAppIdPair
        val event: AppEvent = argument as AppEvent
        // The body runs only when e2.a_2.b returns false for this class. Any Throwable raised
        // inside goes to e2.a_2.a instead of propagating. Later branches repeat this guard pattern
        // with their own class.
        if (!e2.a_2.b(c::class.java)) {
          try {
            val eventCollection = c.c_3
            // The lookup and the add happen under the collection's lock, so concurrent runnables
            // of this kind cannot interleave their changes to it.
            synchronized(eventCollection) {
              eventCollection.d(accessTokenAppId)?.a(event)
            }
            // Flush once the threshold is exceeded, otherwise schedule a delayed flush.
            if (e.a_2.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && c.c_3.c() > c.b) {
              c.d(FlushReason.EVENT_THRESHOLD)
            } else if (c.e_3 == null) {
              c.e_3 = c.d.schedule(c.f, 15L, TimeUnit.SECONDS)
            }
          } catch (throwable: Throwable) {
            e2.a_2.a(c::class.java, throwable)
          }
        }
      }
      0x08 -> {
        val view: View = target as View
        val manager: l1.d_2 = argument as l1.d_2
        if (!e2.a_2.b(l1.d_2::class.java)) {
          try {
            // Views that are not EditText are ignored without any call to the manager.
            if (view is EditText) {
              manager.b(view)
            }
          } catch (throwable: Throwable) {
            e2.a_2.a(l1.d_2::class.java, throwable)
          }
        }
      }
      0x09 -> {
        val tree: String = target as String
        val filterManager: m1.f_2 = argument as m1.f_2
        if (!e2.a_2.b(m1.f_2::class.java)) {
          try {
            val bytes = tree.toByteArray(kotlin.text.a_2.b)
            // The hash is an MD5 digest of the tree's bytes. If it comes back null, the check
            // below short-circuits and the tree is sent anyway.
            val hash: String? = com.facebook.internal.h_2.v("MD5", bytes)
            val token = AccessToken.b_2.b()
            // Only send the tree when it differs from the last one sent.
            if (hash == null || hash != filterManager.d) {
              filterManager.b(m1.f_2.a_2.a(tree, token, com.facebook.c.b()), hash)
            }
          } catch (throwable: Throwable) {
            e2.a_2.a(m1.f_2::class.java, throwable)
          }
        }
      }
      0x0A -> {
        val billingClientVersion: InAppPurchaseUtils.BillingClientVersion =
            target as InAppPurchaseUtils.BillingClientVersion
        val context: Context = argument as Context
        if (!e2.a_2.b(com.facebook.appevents.iap.b_2::class.java)) {
          try {
            val packageName = context.packageName
            com.facebook.appevents.iap.b_2.a.a(billingClientVersion, packageName)
          } catch (throwable: Throwable) {
            e2.a_2.a(com.facebook.appevents.iap.b_2::class.java, throwable)
          }
        }
      }
      0x0B -> {
        val queriedEvent: String = target as String
        val buttonText: String = argument as String
        // The third argument is always an empty float array.
        x1.f_2.a_2.c(queriedEvent, buttonText, FloatArray(0))
      }
      0x0C -> {
        val loginLogger: i_2 = target as i_2
        val bundle: Bundle = argument as Bundle
        if (!e2.a_2.b(i_2::class.java)) {
          try {
            loginLogger.b.a(bundle, "fb_mobile_login_heartbeat")
          } catch (throwable: Throwable) {
            e2.a_2.a(i_2::class.java, throwable)
          }
        }
      }
      0x0D -> provideOnce()
      0x0E -> {
        val entry = target as Map.Entry<*, *>
        val event: c6.a_2 = argument as c6.a_2
        (entry.key as c6.b_2).a(event)
      }
      0x0F -> {
        val task: Runnable = target as Runnable
        val settableFuture: j5.f_2.b_2 = argument as j5.f_2.b_2
        try {
          // If the task throws, the exception is recorded on the future through its enclosing
          // instance. It is then rethrown, so whatever runs this runnable still sees the failure.
          task.run()
        } catch (exception: Exception) {
          (settableFuture as j5.f_2.a).`this$0`.setException(exception)
          throw exception
        }
      }
      0x10 -> {
        val cacheManager: v_2 = target as v_2
        val context: Context? = argument as Context?
        if (cacheManager.a == null && context != null) {
          cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
        }
      }
      0x11 -> {
        val collector: w6.c = target as w6.c
        val timer: Timer = argument as Timer
        val reading = collector.c(timer)
        // A null reading is dropped and nothing is added.
        if (reading != null) {
          collector.b.add(reading)
        }
      }
      0x13 -> (target as TJCurrency).a(argument as TJGetCurrencyBalanceListener)
      0x14 -> (target as c0_2).a(argument as TJError)
      0x15 -> s1_2.a(target as String, argument as TJSetUserIDListener)
      0x16 -> {
        val activity: PrivonorActivity = target as PrivonorActivity
        val context: Context = argument as Context
        try {
          // Both boolean arguments are false, and a new b_2 built from the activity and context is
          // passed in.
          io.privonor.sdk.internal.h0_2.d().e(
              context,
              io.privonor.sdk.internal.h0_2.d().a,
              false,
              io.privonor.sdk.internal.b_2(activity, context),
              false)
        } catch (exception: Exception) {
          // Checked exceptions cannot leave run(), so any failure here is rethrown wrapped in a
          // RuntimeException.
          throw RuntimeException(exception)
        }
      }
      else -> h1_2.a(target as Context, argument as PlaytimeInitialisationListener)
    }
  }

  /**
   * Allows provide to happen only once. The check requires b to still hold the o_2.d value, and
   * any other value throws IllegalStateException. Then, under the object's lock, the pending
   * handler is taken from a, a is cleared, and provider is stored in b. Because b no longer holds
   * o_2.d, a second call fails the check.
   */
  private fun provideOnce() {
    val optionalProvider: o_2 = target as o_2
    val provider: b_2 = argument as b_2
    if (optionalProvider.b !== o_2.d) {
      throw IllegalStateException("provide() can be called only once.")
    }
    val handler = synchronized(optionalProvider) {
      val pending = optionalProvider.a
      optionalProvider.a = null
      optionalProvider.b = provider
      pending
    }
    // The handler is called after the synchronized block ends, so its work does not run while the
    // lock is held.
    handler.c(provider)
  }
}
