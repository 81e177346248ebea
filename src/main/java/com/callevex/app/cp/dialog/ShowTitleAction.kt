/*
 * Makes the test dialog's title visible; does nothing if the binding is null.
 */
package com.callevex.app.cp.dialog

import android.view.View

class ShowTitleAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        dialog.binding?.titleText?.visibility = View.VISIBLE
    }
}
