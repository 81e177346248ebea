/*
 * Binds a list of TaskEntity items into rows of a single layout, showing each task's icon, name,
 * conversion flow and payout. Every bind attaches a new UnfinishedTaskClickListener built from
 * this adapter and that row's task. The public listener field holds an UnfinishedTaskDialog
 * assigned by the owner.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import dialog.UnfinishedTaskDialog;

import listener.UnfinishedTaskClickListener;

import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskEntity;

import api.ApiClient;

public class UnfinishedTaskAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<TaskEntity> tasks;

    public UnfinishedTaskAdapter(Context context, List<TaskEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        return new UnfinishedTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_unfinished_task, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnfinishedTaskViewHolder viewHolder = (UnfinishedTaskViewHolder) holder;
        // The position is used directly with no bounds check, so tasks must not shrink without
        // notifying the adapter.
        final TaskEntity task = tasks.get(position);
        ApiClient.loadImage(context, task.getIcon(), viewHolder.logoView);
        viewHolder.titleText.setText(task.getName());
        viewHolder.contentText.setText(task.getConversionFlow());
        viewHolder.coinText.setText(task.getPayout());
        // A new click listener on each bind ties a recycled row to the task it now shows.
        viewHolder.itemView.setOnClickListener(new UnfinishedTaskClickListener(this, task));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return tasks == null ? 0 : tasks.size();
    }

    public static class UnfinishedTaskViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView logoView;
        public final TextView titleText;
        public final TextView contentText;
        public final TextView coinText;

        public UnfinishedTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = (ShapeableImageView) itemView.findViewById(R.id.iv_task_logo);
            titleText = (TextView) itemView.findViewById(R.id.tv_unfinished_task_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_unfinished_task_content);
            coinText = (TextView) itemView.findViewById(R.id.tv_task_coin);
        }
    }

    /**
     * Assigned by the owner after construction; it stays null until then.
     */
    public UnfinishedTaskDialog listener;
}
