/*
 * Copies the dialog's copyContent to the clipboard and cancels when type is 0; any other type only
 * cancels the dialog.
 */
package com.callevex.app.cp.dialog

import android.view.View
import app.display.ClipboardHelper

class DialogClickListener(private val dialog: DiversionDialog, private val type: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ClipboardHelper.copyToClipboard(dialog.copyContent, dialog.context)
                dialog.cancel()
            }
            else -> dialog.cancel()

        }
    }
}
