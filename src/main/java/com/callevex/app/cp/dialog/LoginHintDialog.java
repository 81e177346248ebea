/*
 * Shows a centered, non-cancelable confirmation dialog for LoginHintActivity, with a tip built
 * from two texts the caller supplies. onCreate sets the content, fills the tip and wires the two
 * buttons to the LoginHintListener, and show then sizes the window. Each button reports to the
 * listener first and then cancels the dialog, so the listener runs before any dismissal.
 */
package com.callevex.app.cp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.display.DisplayUtils;

import com.callevex.app.cp.R;
import com.callevex.app.cp.activity.LoginHintActivity;
import com.callevex.app.cp.manager.AppManager;

public final class LoginHintDialog extends Dialog {
    public final LoginHintListener listener;
    public final String firstText;
    public final String secondText;

    public LoginHintDialog(LoginHintActivity context, String firstText, String secondText, LoginHintListener listener) {
        super(context, 2131887227);
        this.listener = listener;
        this.firstText = firstText;
        this.secondText = secondText;
        // With both flags off, neither an outside touch nor the back key closes the dialog, so the
        // two buttons are its only in-dialog exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // firstText and secondText are inserted literally, and a null text is shown as empty.
        setContentView(2131492987);
        ((TextView) findViewById(R.id.tv_tip)).setText(AppManager.getContext().getString(2131821130).replace("TAGA", firstText == null ? "" : firstText).replace("TAGB", secondText == null ? "" : secondText));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is called without a null check, so a dialog built with a null
                // listener throws on either click.
                LoginHintDialog.this.listener.onCancel();
                LoginHintDialog.this.cancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LoginHintDialog.this.listener.onConfirm();
                LoginHintDialog.this.cancel();
            }
        });
    }

    @Override
    public final void show() {
        super.show();
        int x;
        int y;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // Width is 0.893 of the screen width, truncated, so a 1080 px wide screen gives 964
            // px. The height of -2 is WRAP_CONTENT.
            x = (int) (0.893f * ((float) DisplayUtils.getScreenWidth(AppManager.getContext())));
            y = -2;
            params.width = x;
            params.height = y;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        window.setWindowAnimations(2131887227);
    }

    public interface LoginHintListener {
        void onConfirm();

        void onCancel();
    }
}
