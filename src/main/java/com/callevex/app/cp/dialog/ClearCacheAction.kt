/*
 * Runs from the dialog's main coroutine scope: clears cached package names via PackageNameUtils on
 * the app context, waits one second, then shows a success toast.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ClearCacheAction(private val dialog: DialogTestMsgCp) : Function0<Unit> {
    override fun invoke() {
        dialog.loadMainScope().launch {
            PackageNameUtils.clearCachePackageNames(AppManager.getContext())
            delay(1000)
            showToast("成功")
        }
    }
}
