/*
 * Process-wide initialisation flags and an optional listener; each notify method clears isLoading,
 * sets isInitialised to match the outcome, then calls the listener if one is set.
 */
package io.privonor.core.net

import io.privonor.sdk.PlaytimeInitialisationListener

object PlaytimeInitState {

    @JvmField
    var isInitialised = false

    @JvmField
    var isLoading = false

    @JvmField
    var isRunning = false

    @JvmField
    var listener: PlaytimeInitialisationListener? = null


    @JvmStatic
    fun notifyInitFinished() {
        isLoading = false
        isInitialised = true
        // Runs inline on the caller's thread.
        run {
            listener?.onInitialisationFinished()
        }
    }

    @JvmStatic
    fun notifyInitError(exception: Exception?) {
        isLoading = false
        isInitialised = false
        run {
            listener?.onInitialisationError(exception)
        }
    }

}
