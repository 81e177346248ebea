package com.callevex.app.cp.manager.wall

import android.content.Context
import com.callevex.app.cp.manager.ActivityStackManager
import com.callevex.app.cp.manager.SpManager
import io.privonor.sdk.Privonor
import kotlinx.coroutines.runBlocking

/**
 * Opens the Privonor offer wall: the SDK is initialised with the signed-in user, the confirm dialog
 * (PrivonorConfirmRunnable, CpDialogConfirmForPrivonor) asks first, and a confirm shows the wall.
 * The callback hears whether the wall could be offered: false when there is no screen to ask on or
 * the SDK is not ready, so the caller can retry.
 */
object PrivoNorManager {
    fun showIntent(context: Context, callback: (Boolean) -> Unit) {
        if (!Privonor.isReady()) {
            Privonor.initialise(context, runBlocking { SpManager.loadUserId() })
        }
        val activity = ActivityStackManager.currentActivity?.get()
        if (activity == null || activity.isFinishing || !Privonor.isReady()) {
            callback(false)
            return
        }
        activity.runOnUiThread(PrivonorConfirmRunnable(activity))
        callback(true)
    }
}

/** The confirm dialog's answer: a confirm opens the wall on the current screen. */
val privonorConfirmCallback: (Boolean) -> Unit = { confirmed ->
    val activity = ActivityStackManager.currentActivity?.get()
    if (confirmed && activity != null) {
        Privonor.showOfferwall(activity)
    }
}
