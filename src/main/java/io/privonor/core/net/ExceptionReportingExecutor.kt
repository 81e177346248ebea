/*
 * Scheduled thread pool that, when reportErrors is true, passes each failed task's exception to
 * errorHandler, whether the task threw it or its Future captured it.
 */
package io.privonor.core.net

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor

internal abstract class ExceptionReportingExecutor(
    corePoolSize: Int,
    private val reportErrors: Boolean,
    private val errorHandler: (Throwable) -> Unit
) : ScheduledThreadPoolExecutor(corePoolSize) {
    final override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var throwable = t
        if (!reportErrors) {
            return
        }
        // Submitted tasks store their exception in the Future, leaving t null; get() rethrows it
        // inside ExecutionException, or throws CancellationException if the task was cancelled.
        if (throwable == null && runnable is Future<*>) {
            try {
                // Periodic tasks are not done after a run, and get() would block.
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (e: CancellationException) {
                throwable = e
            } catch (e: ExecutionException) {
                throwable = e.cause
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        if (throwable != null) {
            errorHandler.invoke(throwable)
        }
    }
}
