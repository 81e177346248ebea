/*
 * Waits 500 ms, then takes three digits from a multiplier string around its decimal point and
 * starts three digit wheels toward them. The wheels get 3300, 5500 and 7700. When scrollSecond
 * goes idle, the dialog's animator starts with a listener that carries the money text.
 */
package com.callevex.app.cp.dialog

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.scrollDoubleRewardDigits(
    dialog: DoubleRewardDialog,
    multiple: String
) {
    delay(500)

    if (!isActive) return

    // Without a decimal point the whole string counts as the integer part; for example, "3" gives
    // dotIdx 1.
    val dotIdx = multiple.indexOf(".").let { if (it < 0) multiple.length else it }

    // 以小数点为基准取各位数字，不存在的位用0
    val ge = if (dotIdx - 2 < 0) "0" else multiple[dotIdx - 2].toString()
    val shi = if (dotIdx - 1 < 0) "0" else multiple[dotIdx - 1].toString()
    val bai = if (dotIdx + 1 < multiple.length) multiple[dotIdx + 1].toString() else "0"

    dialog.binding?.scrollFourth?.startToValue(bai, 3300)
    dialog.binding?.scrollThird?.startToValue(shi, 5500)
    dialog.binding?.scrollSecond?.startToValue(ge, 7700)

    // scrollSecond has the longest scroll (7700 ms), so the reward animation starts only
    // after all wheels stop.
    dialog.binding?.scrollSecond?.addOnScrollListener(object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Prefers doubleMoney, then money, then an empty string when moneyData or both
                // fields are null.
                val moneyText = dialog.moneyData?.doubleMoney?.toString() ?: dialog.moneyData?.money?.toString() ?: ""
                // Every idle event on the wheel adds another update listener with its own fresh
                // flag before starting the animator.
                val isscrolldone = Ref.BooleanRef()
                dialog.animator?.addUpdateListener(RewardAnimatorListener(dialog, isscrolldone, moneyText))
                dialog.animator?.start()
            }
        }
    })
}
