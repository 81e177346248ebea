/*
 * Adapts a Kotlin lambda to a LiveData Observer and forwards each value to it.
 */
package com.callevex.app.cp.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda
     * instance are treated as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*>) {
            false
        } else other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
