/*
 * Carries one call's outcome. loadSuccess and loadError each run a callback only on their branch.
 * Any exception the callback throws is printed and shown as a toast, and the method returns null.
 */
package com.callevex.app.base.http

import com.callevex.app.base.topfun.showToast
import java.util.concurrent.CancellationException

class ResultBaseData<T> {
    var value: T? = null
    var success = false
    var error: Exception? = null
    suspend fun <R> loadError(block: suspend (Exception?) -> R): R? {
        return if (success) {
            null
        } else {
            val exception = error
            // Cancellation is not treated as an error to report.
            if (exception is CancellationException) return null
            try {
                block(exception)
            } catch (e: Exception) {
                e.printStackTrace()
                e.localizedMessage.showToast()
                null
            }
        }

    }

    suspend fun <R> loadSuccess(block: suspend (T) -> R): R? {
        return if (success) {
            // A successful result with a null value skips the block and returns null.
            value?.let {
                try {
                    return block(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.localizedMessage.showToast()
                    // Turns this result into a failure, so calling loadError after loadSuccess
                    // also handles an exception thrown by the success block.
                    error = e
                    success = false
                    null
                }
            }
        } else
            null
    }
}
