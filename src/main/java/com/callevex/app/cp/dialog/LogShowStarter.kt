/*
 * A singleton no-argument action that turns on the on-screen log display by wiring LogShowManager
 * into ShowLogManager and starting it with the app executor.
 */
package com.callevex.app.cp.dialog

import android.app.Application
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.LogShowManager
import com.xq.dialoglogshow.manager.ShowLogManager

/**开启日志展示*/
internal object LogShowStarter :Function0<Unit>{
    override fun invoke() {
        //打开日志显示
        val applicationContext = AppManager.getContext() as Application
        // The callback is registered before start, so LogShowManager is already attached when
        // display begins.
        ShowLogManager.getInstance().setDataCallback(LogShowManager)
        ShowLogManager.getInstance().start(applicationContext,AppManager.executor)
    }
}
