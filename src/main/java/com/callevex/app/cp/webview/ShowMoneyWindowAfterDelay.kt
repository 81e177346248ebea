/*
 * Waits three seconds, then shows the gold window with the given amount and a fixed image URL,
 * passing the application context. Because delay can be cancelled, cancelling the calling
 * coroutine during the wait means the window is never shown.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.service.CpTimeService
import com.callevex.app.cp.windowmanager.FullWindowManager
import kotlinx.coroutines.delay

/**
 * 延迟后显示金币窗口
 * @param money 显示的金额
 */
suspend fun showMoneyWindowAfterDelay(money: String) {
    // 延迟 3000 毫秒
    delay(3000) // 延迟 3 秒

    // 获取默认状态与上下文
    val defaultState = CpTimeService.defaultState
    val context = AppManager.getContext()

    // 显示金币浮窗口
    val imgUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=847549407,3222929621&fm=26&gp=0.jpg"
    FullWindowManager.showGoldWindow(
        context.applicationContext,
        money, // 使用传入的 money 参数
        imgUrl
    )
}
