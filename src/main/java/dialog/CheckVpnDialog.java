/*
 * Asks the user to turn off a VPN and sends them to the system VPN settings. init binds the views
 * and subscribes once to VpnStatusSource. The VPN status is read on an IO thread and handled on
 * the main thread, where the dialog shows itself if a VPN is open and dismisses itself otherwise.
 * The subscription is kept so it can be disposed when the window detaches, and onStart widens the
 * window to 85% of the display.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import model.VpnInfo;

import net.youmi.overseas.android.R;

public final class CheckVpnDialog extends Dialog {

    public TextView title;
    public TextView content;
    public TextView confirm;
    public final Activity activity;
    /**
     * Held only so onDetachedFromWindow can dispose it; it is null after disposal.
     */
    public LambdaObserver subscription;
    public final static int DEFAULT_VALUE = 0;

    public CheckVpnDialog(@NonNull Activity activity) {
        super(activity, R.style.Youmi_DialogTheme);
        this.activity = activity;
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_youmi_check_vpn);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        confirm = findViewById(R.id.tv_confirm);

        // The status is read once per construction, because the source emits one value per
        // subscription and there is one subscription.
        VpnStatusSource source = new VpnStatusSource();
        Observable<VpnInfo> observable = new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Errors are only printed, which leaves the dialog's visibility unchanged.
        LambdaObserver<VpnInfo> observer = new LambdaObserver<>(vpnInfo -> {
            boolean isOpen = vpnInfo.isOpen();
            if (isOpen) {
                show();
            } else {
                dismiss();
            }
        }, Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        subscription = observer;

        confirm.setOnClickListener(this::openOrCloseVpn);
    }

    private void openOrCloseVpn(View view) {
        Context context = this.activity;
        // Dismisses first, so the dialog is closed whether or not the settings screen opens.
        this.dismiss();
        // 忽略点击，直接显示vpn设置系统界面
        try {
            context.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
        } catch (Exception openVpnException) {
            openVpnException.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check makes a second detach harmless.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        android.view.WindowManager m = activity.getWindowManager();
        android.view.Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // Example: a 1080-pixel-wide display gives a dialog width of 918.
        p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
        getWindow().setAttributes(p);     //设置生效
    }

}
