/*
 * Shows a task's detail as one header row followed by one row per entry of
 * detail.getTaskStepList(). Position 0 is always the header and position n shows step n-1, so the
 * count is steps + 1, or 0 with no header when the list is empty. Labels come from textConfig when
 * it is non-null and from string resources otherwise. Coin colors and the coin icon come from
 * UserInfo, with fixed fallbacks. detail is a mutable field read on every bind and count call.
 */
package net.youmi.overseas.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import config.TextConfig;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import api.ApiClient;

import user.UserInfo;

public class TaskDetailStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_CONTENT = 2;

    public final Context context;
    public final TextConfig textConfig;
    /**
     * Not final; each bind and count reads whatever detail currently holds.
     */
    public TaskDetailEntity detail;

    public TaskDetailStepAdapter(Context context, TaskDetailEntity detail, TextConfig textConfig) {
        this.context = context;
        this.detail = detail;
        this.textConfig = textConfig;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated with the adapter's own context rather than the parent's.
        return viewType == ITEM_TYPE_HEADER ?
                new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_task_detail_header, parent, false)) :
                new StepViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_task_step, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A null textConfig switches every label in this adapter to the bundled string
            // resources.
            if (textConfig != null) {
                headerViewHolder.todoText.setText(textConfig.whatToDoText);
            } else {
                headerViewHolder.todoText.setText(R.string.youmi_what_to_do);
            }
            ApiClient.loadImage(context, detail.getIcon(), headerViewHolder.logoView);
            headerViewHolder.nameText.setText(detail.getName());
            headerViewHolder.totalPointText.setText(detail.getTotPayout());
            // The numeric oid is turned into a string and placed into the youmi_id_format
            // resource.
            headerViewHolder.idText.setText(context.getString(R.string.youmi_id_format, String.valueOf(detail.getOid())));

            // An empty or null value in UserInfo falls back to a fixed color or the bundled coin
            // image, here and in the two checks below.
            if (!TextUtils.isEmpty(UserInfo.getInstance().coinBgColor)) {
                headerViewHolder.coinBgView.setBackgroundColor(Color.parseColor(UserInfo.getInstance().coinBgColor));
            } else {
                headerViewHolder.coinBgView.setBackgroundColor(Color.parseColor("#5D5FEF"));
            }
            if (!TextUtils.isEmpty(UserInfo.getInstance().btnCurrencyIcon)) {
                ApiClient.loadImage(context, UserInfo.getInstance().btnCurrencyIcon, headerViewHolder.coinLogoView);
            } else {
                headerViewHolder.coinLogoView.setImageResource(R.mipmap.ic_coin);
            }
            if (!TextUtils.isEmpty(UserInfo.getInstance().coinTextColor)) {
                headerViewHolder.totalPointText.setTextColor(Color.parseColor(UserInfo.getInstance().coinTextColor));
            } else {
                headerViewHolder.totalPointText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        } else {
            StepViewHolder stepHolder = (StepViewHolder) holder;
            // Tasks with a single step show no step number. Visibility is set on every bind
            // because holders are recycled.
            stepHolder.stepNumText.setVisibility(detail.getTaskStepList().size() <= 1 ? View.GONE : View.VISIBLE);
            // The header takes position 0, so position 1 maps to step index 0.
            TaskDetailEntity.TaskStep step = detail.getTaskStepList().get(position - 1);
            stepHolder.stepNumText.setText(String.valueOf(step.getStep()));
            stepHolder.titleText.setText(step.getTitle());
            stepHolder.pointText.setText(context.getString(R.string.youmi_point_format, step.getPayout()));

            if (!TextUtils.isEmpty(UserInfo.getInstance().coinTextColor)) {
                stepHolder.pointText.setTextColor(Color.parseColor(UserInfo.getInstance().coinTextColor));
            } else {
                // The fallback here is the purple also used for the badge background, not the
                // white used for the header's point text.
                stepHolder.pointText.setTextColor(Color.parseColor("#5D5FEF"));
            }
            stepHolder.contentText.setText(step.getDescription());

            //1-进行中 2-已奖励
            if (step.getRecordStatus() == 1) {
                // Status 1 shows the "ongoing" tag in yellow, with its label from textConfig if
                // present.
                if (textConfig != null) {
                    stepHolder.tagText.setText(textConfig.ongoingText);
                } else {
                    stepHolder.tagText.setText(R.string.youmi_ongoing);
                }
                stepHolder.tagText.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_fb_rad_11));
                stepHolder.tagText.setVisibility(View.VISIBLE);
                stepHolder.tagText.setTextColor(context.getResources().getColor(R.color.youmi_yellow_fb80));
            } else if (step.getRecordStatus() == 2) {
                // Status 2 shows the "rewarded" tag in green.
                if (textConfig != null) {
                    stepHolder.tagText.setText(textConfig.rewardedText);
                } else {
                    stepHolder.tagText.setText(R.string.youmi_rewarded);
                }
                stepHolder.tagText.setBackground(context.getResources().getDrawable(R.drawable.shape_green_e5f_rad_11));
                stepHolder.tagText.setVisibility(View.VISIBLE);
                stepHolder.tagText.setTextColor(context.getResources().getColor(R.color.youmi_green_26c));
            } else {
                // Any other status hides the tag, which clears a tag left by an earlier bind of a
                // recycled holder.
                stepHolder.tagText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // An empty step list shows nothing, not even the header.
        if (detail.getTaskStepList().isEmpty()) {
            return 0;
        } else {
            return detail.getTaskStepList().size() + 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 is the header, and every later position is a step.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_CONTENT;
    }

    /**
     * Holds the header's views, looked up once.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView logoView;
        public final MaterialTextView nameText;
        public final MaterialTextView totalPointText;
        public final MaterialTextView idText;
        public final ImageView coinLogoView;
        public final ShapeableImageView coinBgView;
        public final TextView todoText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = (ShapeableImageView) itemView.findViewById(R.id.iv_task_logo);
            nameText = (MaterialTextView) itemView.findViewById(R.id.tv_task_name);
            totalPointText = (MaterialTextView) itemView.findViewById(R.id.tv_task_total_point);
            idText = (MaterialTextView) itemView.findViewById(R.id.tv_task_id);
            coinBgView = (ShapeableImageView) itemView.findViewById(R.id.iv_coin_bg);
            coinLogoView = (ImageView) itemView.findViewById(R.id.iv_coin_logo);
            todoText = (TextView) itemView.findViewById(R.id.tv_todo);
        }
    }

    /**
     * Holds one step row's views, looked up once.
     */
    public static class StepViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView stepNumText;
        public final MaterialTextView titleText;
        public final MaterialTextView tagText;
        public final MaterialTextView pointText;
        public final MaterialTextView contentText;

        public StepViewHolder(@NonNull View itemView) {
            super(itemView);
            stepNumText = (MaterialTextView) itemView.findViewById(R.id.tv_task_step_num);
            titleText = (MaterialTextView) itemView.findViewById(R.id.tv_task_step_title);
            tagText = (MaterialTextView) itemView.findViewById(R.id.tv_task_step_tag);
            pointText = (MaterialTextView) itemView.findViewById(R.id.tv_task_step_point);
            contentText = (MaterialTextView) itemView.findViewById(R.id.tv_task_step_content);
        }
    }
}
