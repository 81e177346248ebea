package com.callevex.app.base.basemvp

import androidx.lifecycle.Observer

/**
 * An observer whose handler runs inside a try: an exception thrown by onSuccess goes to onError
 * with the same value instead of crashing the main thread.
 */
abstract class CpTryObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        try {
            onSuccess(t)
        } catch (e: Exception) {
            onError(e, t)
        }
    }

    abstract fun onSuccess(o: T)

    abstract fun onError(e: Exception, o: T)
}
