/*
 * Back-press callback that exits the app through AppManager only when given true.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.manager.AppManager

object ExitOnBackPressed : (Boolean) -> Unit {
    override fun invoke(ifExit: Boolean) {
        if (ifExit) {
            AppManager.exitApp()
        }
    }
}
