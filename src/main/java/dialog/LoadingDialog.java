/*
 * A plain dialog that inflates the loading layout with the shared dialog theme and adds no
 * behaviour of its own.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import net.youmi.overseas.android.R;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Youmi_DialogTheme);
        setContentView(R.layout.dialog_youmi_loading);
    }


}
