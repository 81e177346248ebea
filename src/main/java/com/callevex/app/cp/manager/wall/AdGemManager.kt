/*
 * Starts openOfferBlock on a GlobalScope coroutine, named so it can be told apart in debugging,
 * with at most one such job running at a time.
 */
package com.callevex.app.cp.manager.wall

import android.content.Context
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdGemManager {
    private val enabled = true
    private var openJob: Job? = null
    fun openOffer(context: Context, userId: String) {
        if (!enabled) return
        // A call made while the previous job is still active returns at once instead of launching
        // a second job.
        if (openJob?.isActive == true) return
        openJob = GlobalScope.launch(CoroutineName("Adgem-openOffer")) {
            openOfferBlock()
        }
    }
}
