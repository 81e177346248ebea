/*
 * Error handler that silently discards every throwable it receives.
 */
package io.privonor.core.net

object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
