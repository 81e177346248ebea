/*
 * Lists the user's task records with one optional footer row, using the same hasFooter scheme as
 * the task list. Binding first sets margins on every holder according to its position, and then
 * fills record rows with name, time, "+points" and an optional step line. Once listener is set, a
 * row click opens the task detail screen for the record's oid, launched from the listener's target
 * fragment.
 */
package net.youmi.overseas.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

import api.ApiClient;

public class TaskRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    public final Context context;
    public final List<TaskRecordEntity> records;
    /**
     * When true, one footer position follows the records.
     */
    public boolean hasFooter = false;

    public TaskRecordAdapter(FragmentActivity context, ArrayList<TaskRecordEntity> records) {
        this.records = records;
        this.context = context;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_CONTENT ?
                new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youmi_user_task_record, parent, false)) :
                new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // first item has no top margin, last item gets a larger bottom margin
        if (position == 0) {
            // All rows get 14 dp side margins. The first row has 0 top, the last record has 14
            // bottom, and the rest have 4 and 4. With 3 records, position 0 is 0/4, position 1 is
            // 4/4 and position 2 is 4/14. With only one record, the first branch wins, so its
            // bottom margin is 4.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(ApiClient.dpToPx(context, 14), ApiClient.dpToPx(context, 0), ApiClient.dpToPx(context, 14), ApiClient.dpToPx(context, 4));
            holder.itemView.setLayoutParams(layoutParams);
        } else if (position == records.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(ApiClient.dpToPx(context, 14), ApiClient.dpToPx(context, 4), ApiClient.dpToPx(context, 14), ApiClient.dpToPx(context, 14));
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(ApiClient.dpToPx(context, 14), ApiClient.dpToPx(context, 4), ApiClient.dpToPx(context, 14), ApiClient.dpToPx(context, 4));
            holder.itemView.setLayoutParams(layoutParams);
        }

        if (position < 0) {
            return;
        }
        try {
            // Footer positions end here, after their margins have been set.
            if (position >= records.size()) {
                return;
            }
            final TaskRecordEntity record = records.get(position);
            ((RecordViewHolder) holder).nameText.setText(record.getName());
            ((RecordViewHolder) holder).timeText.setText(record.getTime());
            ((RecordViewHolder) holder).pointText.setText("+" + record.getFloatPoints());
            // Step 0 means the record has no step line. Both branches set visibility because
            // holders are recycled.
            if (record.getStep() == 0) {
                ((RecordViewHolder) holder).stepLayout.setVisibility(View.GONE);
            } else {
                ((RecordViewHolder) holder).stepLayout.setVisibility(View.VISIBLE);
                ((RecordViewHolder) holder).stepNumText.setText(String.valueOf(record.getStep()));
                ((RecordViewHolder) holder).stepTitleText.setText(record.getStepTitle());
            }
            // The click uses the record captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null) {
                        if (position >= records.size()) {
                            return;
                        }
                        // The listener's target is cast to the record-list fragment when the click
                        // happens, outside the bind's try block.
                        Fragment fragment = (YoumiUserTaskRecordListFragment) listener.target;
                        // Opens the detail screen for the record's oid, with 3 as the last
                        // argument.
                        YoumiTaskDetailActivity.launch(fragment.requireActivity(), record.getOid(), 3);
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions during binding are printed and swallowed, leaving the row partly filled.
            e.printStackTrace();
        }
    }


    @Override
    public final int getItemCount() {
        // A null list gives zero items, footer included.
        return records != null ? records.size() + (hasFooter ? 1 : 0) : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 2 records and hasFooter set, the count is 3 and position 2 is the footer.
        return hasFooter && position == getItemCount() - 1 ? ITEM_TYPE_FOOTER : ITEM_TYPE_CONTENT;
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView timeText;
        public final TextView pointText;
        public final LinearLayout stepLayout;
        public final TextView stepNumText;
        public final TextView stepTitleText;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_record_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_record_time);
            pointText = (TextView) itemView.findViewById(R.id.tv_record_point);
            stepNumText = (TextView) itemView.findViewById(R.id.tv_record_step_num);
            stepTitleText = (TextView) itemView.findViewById(R.id.tv_record_step_title);
            stepLayout = (LinearLayout) itemView.findViewById(R.id.ll_record_step);
        }
    }

    /**
     * Set by the owning fragment. While it is null, row clicks are ignored.
     */
    public YoumiUserTaskRecordListFragment.OnRecordClickListener listener;

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        protected FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
