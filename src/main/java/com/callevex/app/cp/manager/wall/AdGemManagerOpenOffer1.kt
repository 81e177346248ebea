package com.callevex.app.cp.manager.wall

import kotlinx.coroutines.CoroutineScope

/**
 * AdGemManager.openOffer 中启动的协程体，不做任何事
 */
internal val openOfferBlock: suspend CoroutineScope.() -> Unit = {}
