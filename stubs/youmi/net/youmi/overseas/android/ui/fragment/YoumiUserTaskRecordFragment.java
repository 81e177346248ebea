// Stand-in for the YouMi SDK core: the wall's task-record tab, a pager (VpAdapter) with one page of
// the user's records (/v1/task_records).
package net.youmi.overseas.android.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

import api.ApiClient;
import app.garmeza.NetErrorView;
import app.task.mvp.TaskListView;
import app.task.mvp.TaskRecordView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.ui.adapter.VpAdapter;
import response.AdPointResponse;

public class YoumiUserTaskRecordFragment extends YoumiBaseFragment implements TaskRecordView {
    public final YoumiUserTaskRecordListFragment page = new YoumiUserTaskRecordListFragment();
    public LambdaObserver<AdPointResponse> request;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youmi_task_record;
    }

    @Override
    public void bindViews(View rootView) {
        ViewPager pager = rootView.findViewById(R.id.vp_task_record);
        pager.setAdapter(new VpAdapter(getChildFragmentManager(), Collections.singletonList(page)));
    }

    @Override
    public void initData() {
        request = new LambdaObserver<>(response -> {
            if (response.getCode() == 0) showTaskRecordListSuccess((List<TaskRecordEntity>) response.getData());
            else showTaskRecordListError(response.getCode());
        }, e -> showTaskRecordListError(-501), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ApiClient.getService().getTaskRecords(ApiClient.buildParams(null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        request.dispose();
    }

    @Override
    public void showTaskRecordListSuccess(List<TaskRecordEntity> response) {
        page.show(response);
    }

    @Override
    public void showTaskRecordListError(int code) {
        ((TaskListView) requireActivity()).showErrorCode(code);
    }

    @Override
    public void showNetErrDialog() {
        ((NetErrorView) requireActivity()).showNetErrDialog();
    }
}
