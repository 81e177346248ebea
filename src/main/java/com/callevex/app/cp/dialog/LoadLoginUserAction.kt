/*
 * Passes the stored user's uid and name to AdjustEventTracker.sendShareLink, with a
 * LoginUserCallback that gets the test dialog and the loading reference.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import kotlin.jvm.internal.Ref

internal class LoadLoginUserAction(
    private val cp: DialogTestMsgCp,
    private val dialogLoading: Ref.ObjectRef<LoadingDialog>
) {
    suspend operator fun invoke() {
        // If no user data is stored, the block is skipped and nothing is sent.
        SpManager.loadUserData()?.let { data ->
            AppManager.getContext()
            AdjustEventTracker.sendShareLink(data.uid, data.name ?: "", LoginUserCallback(cp, dialogLoading))
        }
    }
}
