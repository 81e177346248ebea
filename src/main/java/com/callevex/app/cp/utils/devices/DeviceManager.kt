/*
 * Process-wide singleton that, once clear() runs, samples total received bytes every 4 seconds on
 * a background coroutine. It keeps the peak rate in KB/s for getScore and adds up foreground
 * seconds for getTimestamp. Foreground state comes from registering itself on the process
 * lifecycle: ON_RESUME sets it and ON_STOP clears it. The device-info provider and the extras
 * callback are only stored.
 */
package com.callevex.app.cp.utils.devices

import android.content.Context
import android.net.TrafficStats
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.callevex.app.cp.manager.AppManager
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceManager private constructor() : DeviceSource, LifecycleObserver {

    /**
     * Grows by 4 per tick only while foreground, so it stays a multiple of 4; clear resets it.
     */
    private var pollSeconds: Long = 0

    @Volatile
    private var foreground: Boolean = false

    @Volatile
    private var lastRxBytes: Long = 0

    /**
     * Only rises between clear calls.
     */
    @Volatile
    private var maxSpeed: Double = 0.0

    private var dataProvider: (() -> DeviceInfo)? = null

    private var pollJob: Job? = null

    /**
     * Reading it before setExtras throws UninitializedPropertyAccessException.
     */
    private lateinit var resultCallback: () -> Map<String, String>

    companion object {
        private val appContext: Context = AppManager.getContext()

        @JvmStatic
        private val singleton: Lazy<DeviceManager> = lazy {
            DeviceManager()
        }

        @JvmStatic
        fun getInstance(): DeviceSource {
            return singleton.value
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        foreground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        foreground = false
    }

    
    override fun clear() {
        val flt = DeviceInfoUtils.cachedValue
        // Blocks the calling thread until loadFlt returns; the current time is saved under "flt"
        // only when the stored value is zero or less.
        val savedFlt: Long = runBlocking { loadFlt("flt") }
        if (savedFlt <= 0) {
            val current = System.currentTimeMillis()
            GlobalScope.launch(CoroutineName("CacheUtils-saveFLT")) {
                saveFlt("flt", current)
            }
        }
        // Baseline, so the first interval measures traffic since this call.
        lastRxBytes = TrafficStats.getTotalRxBytes()
        maxSpeed = 0.0
        pollSeconds = 0
        // LifecycleRegistry ignores a repeated add, and on adding it replays events up to the
        // current state, so an already resumed app triggers onResume.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        var delayMs = 4000L
        // Cancels any earlier loop so only one poller updates the fields. The cancelled loop ends
        // in delay with a CancellationException, which the outer catch prints.
        pollJob?.cancel()
        pollJob = GlobalScope.launch(CoroutineName("DeviceManager-turnOnPolling")) {

            try {

                withContext(Dispatchers.IO) {
                    if (!isActive) {
                        return@withContext
                    }
                    delay(delayMs)
                    while (true) {
                        try {
                            // received KB per second over the last interval; keeps the peak
                            val rx = TrafficStats.getTotalRxBytes()
                            // delayMs / 1000 is 4, so the divisor is 4096; for example, 8,192,000
                            // bytes received in one interval give 2000.0 KB/s.
                            val deltaKB = (rx - lastRxBytes).toDouble() / (1024 * (delayMs / 1000))
                            lastRxBytes = rx
                            // Rounds to one decimal, half up, for example 1.26 becomes 1.3.
                            val speed = BigDecimal(deltaKB).setScale(
                                1, BigDecimal.ROUND_HALF_UP
                            ).toDouble()
                            maxSpeed = maxOf(speed, maxSpeed)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Reads the flag once per tick, so the whole 4 seconds count if the app is
                        // in the foreground at that moment.
                        if (foreground) {
                            pollSeconds += (delayMs / 1000L)
                        }
                        if (!isActive) {
                            return@withContext
                        }
                        delay(delayMs)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    
    /**
     * Null until setDeviceInfo stores a provider.
     */
    override fun getDeviceInfo(): (() -> DeviceInfo)? {
        return dataProvider
    }

    
    override fun setExtras(callback: () -> Map<String, String>) {
        resultCallback = callback
    }

    
    override fun getTimestamp(): Long {
        return pollSeconds
    }

    override fun setDeviceInfo(function: (() -> DeviceInfo)?) {
        dataProvider = function
    }

    override suspend fun fetchDeviceInfo(): Any? {
        return QueryUtils.queryDeviceInfo()
    }

    /**
     * Peak rate in KB/s since the last clear.
     */
    override fun getScore(): Double {
        return maxSpeed
    }

}
