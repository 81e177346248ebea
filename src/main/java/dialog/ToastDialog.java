/*
 * Inflates the toast layout and exposes a public tips view whose text the caller sets; only the
 * task-detail activity is accepted as the context.
 */
package dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

public final class ToastDialog extends Dialog {

    public TextView tips;

    public ToastDialog(@NonNull YoumiTaskDetailActivity context) {
        super(context, R.style.Youmi_DialogTheme);
        setContentView(R.layout.dialog_youmi_toast);
        tips = findViewById(R.id.txt_tips);
    }


}
