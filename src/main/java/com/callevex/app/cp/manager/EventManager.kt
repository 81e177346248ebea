package com.callevex.app.cp.manager

import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.utils.FireBaseUtils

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
     * Meant to post the event name to the backend as well. The backend call (CpService.eventHttp)
     * is not in the tree yet, so for now this reports the event like reportEvent.
     */
    @JvmStatic
    fun postEventService(name: String) {
        reportEvent(name, null)
    }
}
