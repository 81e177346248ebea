/*
 * Calls AppManager.getContext() only for its effect and drops the returned context.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager

internal object InitAppAction : () -> Unit {
    override fun invoke() {
        AppManager.getContext()
    }
}
