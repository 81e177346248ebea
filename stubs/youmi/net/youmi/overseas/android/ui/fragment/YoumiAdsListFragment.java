// Stand-in for the YouMi SDK core: the wall's offer list (/v1/ads) in TaskAdapter rows; a row opens the
// offer (TaskAdapter), the first list shows the guide once, a failure shows the screen's error state.
package net.youmi.overseas.android.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import app.garmeza.BasePresenter;
import app.garmeza.NetErrorView;
import app.task.mvp.AdPointAntiCheatView;
import app.task.mvp.TaskListView;
import dialog.GuideTaskDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.adapter.TaskAdapter;
import net.youmi.overseas.android.view.FixWebView;
import response.AdPointResponse;
import user.UserInfo;

public class YoumiAdsListFragment extends YoumiBaseFragment implements AdPointAntiCheatView {
    public final BasePresenter<AdPointAntiCheatView> presenter = new BasePresenter<>();
    public final ArrayList<TaskEntity> tasks = new ArrayList<>();
    public RecyclerView recyclerView;
    public TaskAdapter adapter;
    /** Loads an offer's anti-cheating page when its row is tapped. */
    public FixWebView antiCheatView;

    /** A row's tap: TaskAdapter reads the fragment through this$0. */
    public static final class OnTaskClickListener {
        public final YoumiAdsListFragment this$0;

        public OnTaskClickListener(YoumiAdsListFragment fragment) {
            this.this$0 = fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youmi_ads_list;
    }

    @Override
    public void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_task_list);
        adapter = new TaskAdapter(requireActivity(), tasks);
        adapter.listener = new OnTaskClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.view = this;
        presenter.checkNetwork();
        HashMap<String, String> params = ApiClient.buildParams(null);
        LambdaObserver<AdPointResponse> observer = new LambdaObserver<>(response -> {
            if (response.getCode() != 0) {
                presenter.reportError("/v1/ads", new Gson().toJson(params), BasePresenter.formatError(response.getCode(), response.getMessage()));
            }
            if (presenter.isViewAttached()) {
                if (response.getCode() == 0) showTaskListSuccess((List<TaskEntity>) response.getData());
                else showTaskListError(response.getCode(), response.getMessage());
            }
        }, e -> {
            presenter.reportError("/v1/ads", new Gson().toJson(params), e.getMessage());
            if (presenter.isViewAttached()) showTaskListError(-5001, e.getMessage());
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ApiClient.getService().getAds(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        presenter.disposable = observer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void loadAntiCheating(String url) {
        if (antiCheatView == null) {
            antiCheatView = new FixWebView(requireContext());
        }
        antiCheatView.loadUrl(url);
    }

    @Override
    public void showTaskListSuccess(List<TaskEntity> list) {
        tasks.clear();
        tasks.addAll(list);
        adapter.notifyDataSetChanged();
        if (UserInfo.getInstance().showGuideTask && !tasks.isEmpty()) {
            UserInfo.getInstance().showGuideTask = false;
            GuideTaskDialog guide = new GuideTaskDialog(requireActivity());
            ApiClient.loadImage(requireContext(), tasks.get(0).getIcon(), guide.logo);
            guide.content.setText(tasks.get(0).getName());
            guide.close.setOnClickListener(v -> guide.dismiss());
            guide.clickTask.setOnClickListener(v -> {
                guide.dismiss();
                RecyclerView.ViewHolder first = recyclerView.findViewHolderForAdapterPosition(0);
                if (first != null) first.itemView.performClick();
            });
            guide.show();
        }
    }

    @Override
    public void showTaskListError(int code, String msg) {
        ((TaskListView) requireActivity()).showError(code, msg);
    }

    @Override
    public void showNetErrDialog() {
        ((NetErrorView) requireActivity()).showNetErrDialog();
    }

    // The list claims no points itself: the detail screen does.
    @Override
    public void getAdPointFail(int code) {
    }

    @Override
    public void getAdPointSuccess(GetAdSuccessEntity response) {
    }

    @Override
    public void getAdPointException(String message) {
    }
}
