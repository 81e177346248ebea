package com.callevex.app.cp.dialog

import android.view.View
import com.xq.dialoglogshow.utils.ClipboardUtils

/**
 * Type 0 copies copyContent to the clipboard and then cancels; any other type only cancels.
 */
class DialogClickListener(private val dialog: DiversionDialog, private val type: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ClipboardUtils.copyText(dialog.copyContent, dialog.context)
                dialog.cancel()
            }
            else -> dialog.cancel()

        }
    }
}
