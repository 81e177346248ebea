/*
 * Shows PrivoNor's intent using the application context; the Boolean result is ignored.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.wall.PrivoNorManager

fun DialogTestMsgCp.privoNorShowIntent() {
    val mContext = AppManager.getContext()
    PrivoNorManager.showIntent(mContext, noopBooleanCallback)
}
