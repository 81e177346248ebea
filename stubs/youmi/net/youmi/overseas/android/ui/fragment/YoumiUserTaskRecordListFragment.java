// Stand-in for the YouMi SDK core: one page of the wall's task-record pager, a list of the user's records.
package net.youmi.overseas.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.android.mvp.model.TaskRecordEntity;

public class YoumiUserTaskRecordListFragment extends Fragment {
    public final List<TaskRecordEntity> records = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        TextView view = new TextView(inflater.getContext());
        StringBuilder text = new StringBuilder();
        for (TaskRecordEntity r : records) {
            text.append(r.getName()).append("  ").append(r.getStepTitle()).append('\n');
        }
        view.setText(text);
        return view;
    }
}
