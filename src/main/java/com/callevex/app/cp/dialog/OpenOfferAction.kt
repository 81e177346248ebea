/*
 * Opens an AdGem offer for the stored user in a coroutine launched on the dialog's main scope.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.wall.AdGemManager
import kotlinx.coroutines.launch

class OpenOfferAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        dialog.loadMainScope().launch {
            AdGemManager.openOffer(
                AppManager.getContext(),
                SpManager.loadUserId() ?: ""
            )
        }
    }
}
