// Stand-in for the YouMi SDK core: one page of the wall's task-record pager, the user's records in
// TaskRecordAdapter rows; a row opens its offer (TaskRecordAdapter).
package net.youmi.overseas.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.ui.adapter.TaskRecordAdapter;

public class YoumiUserTaskRecordListFragment extends Fragment {
    public final ArrayList<TaskRecordEntity> records = new ArrayList<>();
    public TaskRecordAdapter adapter;

    /** A row's tap: TaskRecordAdapter opens the offer from target's activity. */
    public static final class OnRecordClickListener {
        public final Object target;

        public OnRecordClickListener(Object target) {
            this.target = target;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        adapter = new TaskRecordAdapter(requireActivity(), records);
        adapter.listener = new OnRecordClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    public void show(List<TaskRecordEntity> list) {
        records.clear();
        if (list != null) records.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
