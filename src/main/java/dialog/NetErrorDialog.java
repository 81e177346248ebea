/*
 * Inflates the network-error layout, keeps the context, and exposes the tips text view as a public
 * field so callers can set its message after construction.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.youmi.overseas.android.R;

public final class NetErrorDialog extends Dialog {

    public final Context context;
    public TextView tips;

    public NetErrorDialog(@NonNull Context context) {
        super(context, R.style.Youmi_DialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_youmi_net_err);
        tips = findViewById(R.id.txt_tips);
    }


}
