package com.callevex.app.base.basemvp

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.callevex.app.base.R
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel

/**
 * Shows the view model's message dialog: the server's text (or the generic server error when it
 * sent none) with an OK button that runs the view model's action.
 */
internal fun Context.showStateDialog(dialog: Triple<Int?, String?, (() -> Unit)?>): AlertDialog {
    val (_, msg, onOk) = dialog
    return AlertDialog.Builder(this)
        .setMessage(if (msg.isNullOrEmpty()) getString(R.string.server_error) else msg)
        .setPositiveButton(android.R.string.ok) { d, _ ->
            d.dismiss()
            onOk?.invoke()
        }
        .show()
}

/** True for the states that end a load: the loading dialog closes before they are shown. */
internal fun isEndState(code: Int): Boolean = code != CpMvpStateViewModel.STATE_LOADING &&
    code != CpMvpStateViewModel.STATE_LOAD_DIALOG
