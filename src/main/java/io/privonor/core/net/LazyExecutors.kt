/*
 * Holds shared executors, each created on first access and then reused.
 */
package io.privonor.core.net

internal object LazyExecutors {
    @JvmStatic
    fun getThreadPool(): DefaultRequestConfig {
        return threadPool2
    }

    private val defaultConfig by lazy {
        DefaultRequestConfig(0, 3)
    }

    val scheduler by lazy {
        MainThreadExecutor2()
    }

    /**
     * Sized to the processor count read at first access.
     */
    private val threadPool2 by lazy {
        DefaultRequestConfig(
            Runtime.getRuntime().availableProcessors(),
            2
        )
    }
}
