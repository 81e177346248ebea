/*
 * Subscriptions to this LiveData always go through a CpTryObserver wrapper. Values routed to
 * onSuccess reach the caller's observer. Values routed to onError go instead to the optional error
 * handler and then the optional success handler, not to the caller's observer.
 */
package com.callevex.app.base.basemvp.baselivedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.callevex.app.base.basemvp.CpTryObserver

class CpBaseMutableLiveData<T> : MutableLiveData<T> {
    private val errorHandler: ((Exception) -> Unit)?
    private var successHandler: ((T) -> Unit)? = null

    constructor(onHandlerError: (Exception) -> Unit) : this(onHandlerError, null)

    constructor(onHandlerError: (Exception) -> Unit, successHandler: ((T) -> Unit)?) {
        this.errorHandler = onHandlerError
        this.successHandler = successHandler
    }

    /**
     * Final, so a subclass cannot register an observer without the wrapper.
     */
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : CpTryObserver<T>() {
            override fun onSuccess(o: T) {
                observer.onChanged(o)
            }

            override fun onError(e: Exception, o: T) {
                errorHandler?.invoke(e)
                // On the error path the value is still delivered, but only through successHandler.
                successHandler?.invoke(o)
            }
        })
    }
}
