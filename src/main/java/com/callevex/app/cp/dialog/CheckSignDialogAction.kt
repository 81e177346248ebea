/*
 * Shows a long toast saying whether the sign-in dialog flag stored in SpManager is set, and adds
 * the formatted stored show time when it is.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.base.topfun.formatTimestamp
import com.callevex.app.base.topfun.showLongToast
import com.callevex.app.cp.manager.SpManager

internal class CheckSignDialogAction {
    suspend operator fun invoke() {
        val loadSignDialogIsShow = SpManager.loadSignDialogIsShow()
        // Both null and false take this branch, because only an exact true counts as shown.
        if (loadSignDialogIsShow != true) {
            "签到弹框今日是否已经弹出->没有".showLongToast()
        } else {
            val loadSignDialogShowTime = SpManager.loadSignDialogShowTime()
            "签到弹框今日是否已经弹出-> 是（时间为${formatTimestamp(loadSignDialogShowTime)}）".showLongToast()
        }
    }
}
