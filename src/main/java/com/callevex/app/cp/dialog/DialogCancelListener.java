package com.callevex.app.cp.dialog;

import android.content.DialogInterface;

import com.callevex.app.cp.utils.LiveDataUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    // Selects the action run on cancel: 0 clears the live data, anything else logs the cancel.
    public final int type;

    public DialogCancelListener(int type) {
        this.type = type;
    }

    /**
     * A cancel from type 0 resets liveDataUpDataApp to null; every other value only logs.
     */
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                LiveDataUtils.liveDataUpDataApp.setValue(null);
                return;
            default:
                CpDialogShareText.Companion.getClass();
                logging.AppLog.log("bottomSheet,setOnCancelListener");
                return;
        }
    }
}
