/*
 * A dismiss listener that keeps no state and writes one fixed log line each time a dialog it is
 * set on is dismissed.
 */
package com.callevex.app.cp.dialog;

import android.content.DialogInterface;

public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public BottomSheetDismissListener() {
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        CpDialogShareText.Companion.getClass();
        logging.AppLog.log("bottomSheet,setOnDismissListener");
    }
}
