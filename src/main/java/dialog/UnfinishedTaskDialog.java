/*
 * Lists the user's unfinished tasks and offers a checkbox-like choice before confirming. The
 * constructor binds the views and swaps in translated texts when a translation entity is given. It
 * fills a RecyclerView through UnfinishedTaskAdapter, with this dialog as the adapter's listener.
 * The recommend image toggles through CheckClickListener, and the confirm text runs
 * SubmitClickListener, which reads recommendView's selected state and the listener field. onStart
 * sets the width to 90% of the display.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;
import net.youmi.overseas.android.ui.activity.YoumiGarmeZaActivity;
import net.youmi.overseas.android.ui.adapter.UnfinishedTaskAdapter;

public final class UnfinishedTaskDialog extends Dialog {

    public final List<TaskEntity> tasks;
    public final Activity activity;
    /**
     * Set by the caller after construction; if it is left null, submitting only dismisses the
     * dialog.
     */
    public YoumiGarmeZaActivity.UnfinishedTaskListener listener;
    /**
     * Its selected state, toggled by CheckClickListener, decides whether submitting sends the
     * not-recommend request.
     */
    public ImageView recommendView;

    public UnfinishedTaskDialog(@NonNull Activity activity, List<TaskEntity> tasks, TranslateEntity translateEntity) {
        super(activity, R.style.Youmi_DialogTheme);
        this.activity = activity;
        this.tasks = tasks;
        setContentView(R.layout.dialog_youmi_unfinished_task);
        recommendView = findViewById(R.id.iv_unfinished_task_recommend);
        RecyclerView rv = findViewById(R.id.rv_unfinished_task);
        TextView submit = findViewById(R.id.tv_confirm_task);
        TextView tvTitle = findViewById(R.id.tv_unfinished_task_dialog_title);
        TextView tvContent = findViewById(R.id.tv_unfinished_task_content);
        TextView tvNotRecommendInOneDate = findViewById(R.id.tv_not_recommend);

        // With a null entity, the layout's own default texts stay in place.
        if (translateEntity != null) {
            tvTitle.setText(translateEntity.getLang().getContinueTasks());
            tvContent.setText(translateEntity.getLang().getPleaseClickToContinue());
            tvNotRecommendInOneDate.setText(translateEntity.getLang().getNotRecommendingInOneDay());
            submit.setText(translateEntity.getLang().getConfirm());
        }

        UnfinishedTaskAdapter adapter = new UnfinishedTaskAdapter(activity, tasks);
        // Gives the adapter a back-reference to this dialog.
        adapter.listener = this;
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        recommendView.setOnClickListener(new CheckClickListener(this));
        submit.setOnClickListener(new SubmitClickListener(this));
    }


    @Override
    public void onStart() {
        super.onStart();
        android.view.WindowManager m = activity.getWindowManager();
        android.view.Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // Example: a 1080-pixel display gives 972.
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        getWindow().setAttributes(p);     //设置生效
    }
}
