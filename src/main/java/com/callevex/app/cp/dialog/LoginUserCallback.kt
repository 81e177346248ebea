package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.utils.ShareUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The menu's share test: a built link opens the share sheet, and the loading dialog that
 * ShowLoadingAction showed is closed either way. A failure passes a message (possibly null), not
 * a link.
 */
internal class LoginUserCallback(
    private val cp: DialogTestMsgCp,
    private val dialogLoading: Ref.ObjectRef<LoadingDialog>
) : AdjustEventTracker.AttributionCallback {
    override fun onResult(shareBasicLink: String?, isSuccess: Boolean) {
        if (isSuccess && shareBasicLink != null) {
            ShareUtils.shareText(AppManager.getContext(), shareBasicLink, false, true)
        }
        cp.loadMainScope().launch {
            LoadingDismissBlock(dialogLoading)()
        }
    }
}
