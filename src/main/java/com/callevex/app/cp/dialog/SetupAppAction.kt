package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager

object SetupAppAction : () -> Unit {
    override fun invoke() {
        // The result is discarded, so any effect comes from calling AppManager.getContext() itself.
        AppManager.getContext()
    }
}
