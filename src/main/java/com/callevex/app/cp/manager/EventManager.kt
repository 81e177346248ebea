package com.callevex.app.cp.manager

import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.FireBaseUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hands each app event to Firebase Analytics and to Adjust.
 */
object EventManager {

    /**
     * Event name to Adjust event token. AdjustEventTracker sends the token in place of a name
     * found here, and any other name unchanged.
     */
    @JvmField
    val eventAliases = LinkedHashMap<String, String>()

    /**
     * A null map sends the event without parameters. The values are copied, so the caller's map
     * is never changed.
     */
    @JvmStatic
    fun reportEvent(name: String, params: Map<String, *>?) {
        val firebaseParams = mutableMapOf<String, Any?>()
        if (params != null) {
            firebaseParams.putAll(params)
        }
        FireBaseUtils.event(name, firebaseParams)
        AdjustEventTracker.trackEvent(name)
    }

    /**
     * Reports the event like reportEvent and posts its name to the backend (CpService.eventHttp).
     */
    @JvmStatic
    fun postEventService(name: String) {
        reportEvent(name, null)
        GlobalScope.launch(CoroutineName("EventManager-postEventService")) { CpService.eventHttp(name) }
    }
}
