/*
 * Shows an animated GIF from the loading mipmap resource, loaded into its image view with Glide.
 * The dialog is not cancelable, so the back key does not close it and callers must dismiss it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import net.youmi.overseas.android.R;

public final class RequestingDialog extends Dialog {

    public RequestingDialog(@NonNull Context context) {
        super(context, R.style.Youmi_DialogTheme);

        setContentView(R.layout.dialog_youmi_requesting);

        ImageView iv = findViewById(R.id.iv_loading);
        Glide.with(context).asGif().load(R.mipmap.loading).into(iv);

        setCancelable(false);
    }


}
