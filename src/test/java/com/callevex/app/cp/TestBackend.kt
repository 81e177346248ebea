package com.callevex.app.cp

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * One stand-in backend for the whole test run, with the app's two settings pointed at it (the
 * interceptor reads the address once).
 */
object TestBackend {
    private val server: BackendServer by lazy {
        System.setProperty("cp.request.key", "test-request-key")
        BackendServer.start(0).also { System.setProperty("cp.backend.url", it.baseUrl()) }
    }

    fun start(): BackendServer = server.also { BackendServer.reset() }

    /** Runs the main looper until [liveData] holds a value that [accept] takes, or fails after 10 s. */
    fun <T> await(liveData: LiveData<T>, accept: (T?) -> Boolean = { it != null }): T? {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            if (accept(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }
}
