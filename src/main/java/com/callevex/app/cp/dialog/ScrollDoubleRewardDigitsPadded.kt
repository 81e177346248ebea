/*
 * Follows the same flow as the three-wheel version but uses four wheels: three digits before the
 * decimal point and one after. The wheels get 3300, 5500, 7700 and 9900. The reward animator
 * starts only when scrollFirst goes idle. A string without a decimal point sets every wheel to
 * "0".
 */
package com.callevex.app.cp.dialog

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.scrollDoubleRewardDigitsPadded(
    dialog: DoubleRewardDialog,
    multiple: String
) {
    delay(500)
    if (!isActive) return

    var dotIdx = multiple.indexOf(".")
    // 没有小数点时各位都取0
    if (dotIdx == -1) {
        // -100 pushes every index check below zero. With -1 kept, the after-point check would pass
        // and read multiple[0].
        dotIdx = -100
    }

    // 以小数点为基准取各位数字，不存在的位用0填充
    val ge = if (dotIdx - 3 < 0) "0" else multiple[dotIdx - 3].toString()
    val shi = if (dotIdx - 2 < 0) "0" else multiple[dotIdx - 2].toString()
    val bai = if (dotIdx - 1 < 0) "0" else multiple[dotIdx - 1].toString()
    // The >= 0 test is what rejects the -100 sentinel on this side of the point.
    val thousand = if (dotIdx + 1 < multiple.length && dotIdx + 1 >= 0) multiple[dotIdx + 1].toString() else "0"

    dialog.binding?.scrollFourth?.startToValue(thousand, 3300)
    dialog.binding?.scrollThird?.startToValue(bai, 5500)
    dialog.binding?.scrollSecond?.startToValue(shi, 7700)
    dialog.binding?.scrollFirst?.startToValue(ge, 9900)

    // scrollFirst stops last (9900 ms), so the animation waits for every wheel.
    dialog.binding?.scrollFirst?.addOnScrollListener(object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Falls back from doubleMoney to money to an empty string, the same as the
                // three-wheel version.
                val moneyText = dialog.moneyData?.doubleMoney?.toString() ?: dialog.moneyData?.money?.toString() ?: ""
                val isscrolldone = Ref.BooleanRef()
                // Each idle event on scrollFirst attaches one more listener with a fresh flag and
                // restarts the animator.
                dialog.animator?.addUpdateListener(RewardAnimatorListener(dialog, isscrolldone, moneyText))
                dialog.animator?.start()
            }
        }
    })
}
