/*
 * Launches StartOpenScreenActivity from the application context through its companion start
 * function.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.manager.AppManager

object StartOpenScreenAction : () -> Unit {
    override fun invoke() {
        StartOpenScreenActivity.start(AppManager.getContext())
    }
}
