package com.callevex.app.cp.dialog

import com.callevex.app.base.topfun.showLongToast
import com.callevex.app.cp.manager.SpManager

internal class CheckSignDialogAction {
    suspend operator fun invoke() {
        val loadSignDialogIsShow = SpManager.loadSignDialogIsShow()
        // A null flag counts as not shown, the same as false.
        if (loadSignDialogIsShow != true) {
            showLongToast("签到弹框今日是否已经弹出->没有")
        } else {
            // The time is read only when the flag is true.
            val loadSignDialogShowTime = SpManager.loadSignDialogShowTime()
            showLongToast("签到弹框今日是否已经弹出-> 是（时间为${kotlin.jvm.internal.l_2.q(loadSignDialogShowTime)}）")
        }
    }
}
