/*
 * Asks the user to disable developer options. The confirm button dismisses the dialog and opens
 * the system development settings; if that launch throws, a long toast with a fallback string is
 * shown instead. onStart sets the window width to 80% of the display.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;

import net.youmi.overseas.android.R;

public final class DevModeDialog extends Dialog {

    public final Context context;

    public DevModeDialog(@NonNull Context context) {
        super(context, R.style.Youmi_DialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_youmi_disable_dev_mode);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            try {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            } catch (Exception e) {
                Toast.makeText(context, R.string.youmi_block_dev_mode, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The constructor accepts any Context, but this cast throws ClassCastException unless the
        // context is an Activity.
        android.view.WindowManager m = ((Activity) context).getWindowManager();
        android.view.Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // Example: a 1080-pixel display gives 864.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
    }


}
