/*
 * Stops the ShowLogManager singleton after casting the app context to Application, which throws
 * ClassCastException if the context is not one.
 */
package com.callevex.app.cp.dialog

import android.app.Application
import com.callevex.app.cp.manager.AppManager
import com.xq.dialoglogshow.manager.ShowLogManager

internal object StopShowLogAction : () -> Unit {
    override fun invoke() {
        AppManager.getContext() as Application
        ShowLogManager.getInstance().stop()
    }
}
