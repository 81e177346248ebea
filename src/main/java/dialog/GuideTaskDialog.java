/*
 * Explains how to open the task list. The constructor binds the views, then subscribes to
 * GuideTaskSource, which reads the VPN status on an IO thread. On the main thread, the title text
 * is chosen from the VPN status and the UserInfo slideUpEnabled flag. Translated strings from
 * UserInfo's translation entity are used when it exists, and local string resources otherwise. The
 * subscription is disposed on detach, and onStart sizes the window to 85% of the display.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import model.VpnInfo;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

import user.UserInfo;

public final class GuideTaskDialog extends Dialog {

    public final Context context;
    public ShapeableImageView logo;
    public TextView title;
    public TextView content;
    public TextView clickTask;
    public ImageView close;
    /**
     * Disposed and cleared in onDetachedFromWindow so the pending read no longer delivers to this
     * dialog.
     */
    public LambdaObserver subscription;
    public TextView guideTitle;
    public TextView step1Content;
    public TextView step2Content;
    public TextView step3Content;
    public final static int DEFAULT_VALUE = 0;


    public GuideTaskDialog(@NonNull FragmentActivity context) {
        super(context, R.style.Youmi_DialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_youmi_guide_task);
        logo = findViewById(R.id.iv_dialog_task_logo);
        title = findViewById(R.id.tv_dialog_task_title);
        content = findViewById(R.id.tv_dialog_task_content);
        clickTask = findViewById(R.id.tv_click_task);
        close = findViewById(R.id.iv_close_dialog);
        guideTitle = findViewById(R.id.tv_guide_title);
        step1Content = findViewById(R.id.tv_step_1_content);
        step2Content = findViewById(R.id.tv_step_2_content);
        step3Content = findViewById(R.id.tv_step_3_content);

        GuideTaskSource source = new GuideTaskSource();
        Observable<VpnInfo> observable = new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        LambdaObserver<VpnInfo> observer = new LambdaObserver<>(vpnInfo -> {
            boolean isOpen = vpnInfo.isOpen();
            UserInfo userInfo = UserInfo.getInstance();
            // The translation entity is read when the status arrives, not when the dialog is
            // built.
            TranslateEntity entity = userInfo.translateEntity;
            // The slide-up text needs both an open VPN and slideUpEnabled. Every other case gets
            // the click-the-icon text; for example, isOpen true with slideUpEnabled false picks
            // the icon text.
            if (isOpen && userInfo.slideUpEnabled) {
                title.setText(entity != null ? entity.getLang().getUnfoldTaskListBySlidingUpward() : context.getString(R.string.youmi_unfold_task_list_by_siding_upward));
            } else {
                title.setText(entity != null ? entity.getLang().getOpenTaskListByClickingTheIcon() : context.getString(R.string.youmi_open_task_list_by_clicking_the_icon));
            }
        }, Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        subscription = observer;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The constructor takes any FragmentActivity, but this cast throws ClassCastException
        // unless the context is a YoumiBaseActivity.
        android.view.WindowManager m = ((YoumiBaseActivity) context).getWindowManager();
        android.view.Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // Example: a 720-pixel display gives 612.
        p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
        getWindow().setAttributes(p);     //设置生效
    }


}
