/*
 * Shows the detail page for one offer and runs its current step. initData reads the offer id and
 * source from the intent, shows a loading dialog and asks AdPointPresenter for the offer detail
 * and the ad points; the presenter answers through the TaskAdPointView callbacks in this class.
 * showTaskDetail fills the step list and the action button for the step at list index currentStep
 * - 1. A button click asks the presenter for that step's status, and refreshAdPoint then opens a
 * link, an app, a store page or a web view depending on the step's payoutType. refreshAdPoint also
 * sets pendingReload, so the next onResume reloads the detail and ad points and starts a
 * once-per-second ResumeConsumer ticker, while onDestroy unregisters from EventBus, detaches the
 * presenter and disposes both tickers.
 */
package net.youmi.overseas.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import dialog.LoadingDialog;
import dialog.CheckVpnDialog;
import dialog.RequestingDialog;
import dialog.ToastDialog;
import dialog.VpnStatusSource;

import ads.points.AdPointPresenter;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import app.task.mvp.TaskAdPointView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import config.TextConfig;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiWebActivity;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.OfferWallCallbackEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;
import net.youmi.overseas.android.ui.adapter.TaskDetailStepAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import report.OfferReporter;
import report.OfferTracker;

import callback.CountdownConsumer;
import callback.PermissionDismissListener;
import callback.ResumeConsumer;

import consumer.ErrorConsumer;

import listener.BackClickListener;

import util.AppHelper;
import util.UrlHelper;
import utils.IntentLauncher;

import usage.InstallRecorder;
import usage.PermissionHelper;

import cache.RecordCache;

import api.ApiClient;

import user.UserInfo;

public class YoumiTaskDetailActivity extends YoumiBaseActivity implements TaskAdPointView {

    /**
     * Source value passed to sendAdPointEvent; read from the "fromType" extra in initData, and set
     * to 4 by onResume once a detail is loaded.
     */
    public int fromType;
    /**
     * Offer id from the "oid" extra, left at 0 when the extra is absent; used for
     * requestOfferDetail and requestStepStatus.
     */
    public long offerId;

    /**
     * Set in refreshAdPoint once a step action has been started, so that onResume reloads the
     * detail, shows pointDialog and asks for ad points again when the user comes back.
     */
    public boolean pendingReload = false;
    /**
     * Set to true together with pendingReload in refreshAdPoint.
     */
    public boolean awaitingResult = false;

    public TextView titleView;
    public TextView doTaskView;
    public TextView lastClickTimeView;
    public ConstraintLayout doTaskLayout;
    public ShapeableImageView doTaskBackgroundView;
    public RecyclerView stepRecyclerView;
    /**
     * Created on the first non-empty step list, and later reused by swapping in the new detail and
     * calling notifyDataSetChanged.
     */
    public TaskDetailStepAdapter stepAdapter;

    public TaskDetailEntity taskDetail;
    /**
     * One-based step number taken from the detail; every step lookup reads list index currentStep
     * - 1, so currentStep 2 reads the second list element.
     */
    public int currentStep;

    /**
     * Countdown ticker started by showTaskDetail while the current step still has a remaining
     * click interval; disposed before it is replaced and again in onDestroy.
     */
    public Disposable clickIntervalSubscriber;
    /**
     * Ticker started by onResume during a pending reload, driving ResumeConsumer once per second.
     */
    public Disposable resumeIntervalSubscriber;

    public AdPointPresenter presenter;

    /**
     * Shared by showNetworkError and showAdPointLoading: it is incremented before the check, so
     * the first three failures retry and the fourth shows the no-network toast and finishes.
     * Failures of both kinds add to the same count.
     */
    public int retryCount = 0;
    /**
     * Used by getAdPointFail and getAdPointException: requestAdPoints is re-sent while the count
     * after incrementing is below 4, which allows three retries.
     */
    public int adRetryCount = 0;

    /**
     * Shown by onResume while a reload is pending and dismissed by getAdPointSuccess.
     */
    public RequestingDialog pointDialog;
    /**
     * When non-null, its labels replace the string resources for the last-click text and the earn
     * text.
     */
    public TextConfig labelConfig;

    /**
     * Starts the page with request code 101, so the caller's onActivityResult receives its result;
     * initData reads the extras back under the same "oid" and "fromType" keys.
     */
    public static void launch(Activity context, long oid, int fromType) {
        Intent intent = new Intent(context, YoumiTaskDetailActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("fromType", fromType);

        context.startActivityForResult(intent, 101);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_youmi_task_detail;
    }

    @Override
    public final void initView() {
        RelativeLayout titleBar = findViewById(R.id.rl_tool_bar);
        titleView = findViewById(R.id.tv_title);
        stepRecyclerView = findViewById(R.id.rv_task_step);
        doTaskView = findViewById(R.id.tv_do_task);
        doTaskLayout = findViewById(R.id.cl_do_task);
        doTaskBackgroundView = findViewById(R.id.iv_do_task_bg);
        lastClickTimeView = findViewById(R.id.tv_last_click_time);
        FrameLayout backView = findViewById(R.id.fl_back);


        // Custom colors apply only when a title background color is configured; the title text
        // color is only looked at inside this branch. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(UserInfo.getInstance().titleBackgroundColor)) {
            // 适配标题栏字段颜色 与 沉浸式
            setupStatusBar(4);

            // 适配标题栏背景色
            titleBar.setBackgroundColor(Color.parseColor(UserInfo.getInstance().titleBackgroundColor));

            // 适配标题栏字段颜色
            if (!TextUtils.isEmpty(UserInfo.getInstance().titleTextColor)) {
                titleView.setTextColor(Color.parseColor(UserInfo.getInstance().titleTextColor));
            }
        } else {
            // 适配标题栏字段颜色 与 沉浸式
            setupStatusBar(0);
        }

        // Ignores the click until a detail with steps has loaded, and while the current step's
        // record status is 2, the same status for which showTaskDetail hides this button.
        doTaskLayout.setOnClickListener(v -> {
            if (taskDetail == null
                    || taskDetail.getTaskStepList() == null
                    || taskDetail.getTaskStepList().isEmpty()
                    || taskDetail.getTaskStepList().get(currentStep - 1).getRecordStatus() == 2) {
                return;
            }
            // On Android 6.0 and later, when PermissionHelper.check fails, payout types 2 and 3
            // show a tips dialog whose dismiss listener is PermissionDismissListener, and no
            // request is sent; type 1 goes ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !PermissionHelper.check(hostActivity)) {
                int payoutType = taskDetail.getTaskStepList().get(currentStep - 1).getPayoutType();
                if (payoutType == 3 || payoutType == 2) {
                    ToastDialog toastDialog = new ToastDialog(YoumiTaskDetailActivity.this);
                    toastDialog.tips.setText(R.string.task_detail_request_permissions_tips);
                    toastDialog.setOnDismissListener(new PermissionDismissListener(YoumiTaskDetailActivity.this));
                    toastDialog.show();
                    return;
                }
            }
            // The loading dialog is created once and made non-cancelable, so it stays up until
            // hideLoading dismisses it from a presenter callback.
            if (this.pendingDialog == null) {
                this.pendingDialog = new LoadingDialog(hostActivity);
                this.pendingDialog.setCancelable(false);
            }
            pendingDialog.show();
            // showAdPointLoading re-sends this same request when it is called, up to the shared
            // retry limit.
            this.presenter.requestStepStatus(offerId, taskDetail.getTaskStepList().get(currentStep - 1).getId());
        });
        backView.setOnClickListener(new BackClickListener(this, 24));

    }

    @Override
    public final void initData() {
        EventBus.getDefault().register(this);


        if (getIntent() != null) {
            if (getIntent().hasExtra("oid")) {
                offerId = getIntent().getLongExtra("oid", 0L);
            }
            if (getIntent().hasExtra("fromType")) {
                fromType = getIntent().getIntExtra("fromType", 0);
            }
        }

        // Sensor reporting runs only when UserInfo enables it, with reportType set before the
        // reporting starts.
        if (UserInfo.getInstance().enableCollectDevSnap) {
            reportType = 2;
            startSensorReporting();
        }

        // Checks the VPN state on the io scheduler and handles the result on the main thread,
        // creating a CheckVpnDialog for this page when a VPN is open; errors go to ErrorConsumer.
        new ObservableCreate<>(new VpnStatusSource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaObserver<>(vpnInfo -> { if (vpnInfo.isOpen()) new CheckVpnDialog(this); },
                        new ErrorConsumer(2), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        if (pendingDialog == null) {
            pendingDialog = new LoadingDialog(hostActivity);
            pendingDialog.setCancelable(false);
        }
        pendingDialog.show();

        // The view is attached before any request is sent, so the presenter's callbacks have a
        // target.
        presenter = new AdPointPresenter();
        presenter.view = this;

        // Both requests are sent without waiting for each other; the detail answer arrives through
        // showTaskDetail, showEmptyState or showNetworkError, and the points answer through the
        // getAdPoint callbacks.
        presenter.requestOfferDetail(offerId);
        presenter.requestAdPoints();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public final void showTaskDetail(TaskDetailEntity detail) {
        try {

            if (YoumiTaskDetailActivity.this.isDestroyed()) {
                return;
            }
            hideLoading();
            this.taskDetail = detail;
            this.currentStep = detail.getCurrentStep();

            // With a null step list the view updates are skipped, but the page event below is
            // still sent.
            if (taskDetail.getTaskStepList() != null) {
                if (!taskDetail.getTaskStepList().isEmpty()) {
                    if (stepAdapter == null) {
                        stepRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        stepAdapter = new TaskDetailStepAdapter(this, detail, labelConfig);
                        stepRecyclerView.setAdapter(stepAdapter);
                    } else {
                        stepAdapter.detail = taskDetail;
                        stepAdapter.notifyDataSetChanged();
                    }
                }

                // The last-click line is hidden when the detail has no last click time, and
                // otherwise shows it after a label.
                if (TextUtils.isEmpty(taskDetail.getLastClickTime())) {
                    lastClickTimeView.setVisibility(View.GONE);
                } else {
                    lastClickTimeView.setVisibility(View.VISIBLE);
                    if (labelConfig != null) {
                        lastClickTimeView.setText(labelConfig.lastClickLabel + ": " + taskDetail.getLastClickTime());
                    } else {
                        lastClickTimeView.setText(hostActivity.getString(R.string.youmi_last_click_format, taskDetail.getLastClickTime()));
                    }
                }

                // Record status 2 hides the action button. Otherwise, a positive remaining click
                // interval greys the button and starts a countdown; with no interval left, the
                // button gets its colors and the earn text.
                if (taskDetail.getTaskStepList().get(currentStep - 1).getRecordStatus() == 2) {
                    doTaskLayout.setVisibility(View.GONE);
                } else {
                    doTaskLayout.setVisibility(View.VISIBLE);
                    if (taskDetail.getTaskStepList().get(currentStep - 1).getRemainClickInterval() > 0) {
                        doTaskBackgroundView.setBackgroundColor(Color.parseColor("#dddddd"));
                        final long interval = taskDetail.getTaskStepList().get(currentStep - 1).getRemainClickInterval();

                        if (!isDestroyed()) {
                            try {
                                // 每秒刷新一次剩余可点击时间
                                Flowable<Long> ticker = Flowable.interval(1L, TimeUnit.SECONDS);
                                Scheduler subscribeScheduler = Schedulers.computation();
                                if (subscribeScheduler == null) {
                                    throw new NullPointerException("scheduler is null");
                                }
                                FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn<>(ticker, subscribeScheduler, true);
                                Scheduler observeScheduler = AndroidSchedulers.mainThread();
                                int bufferSize = Flowable.bufferSize();
                                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                                // showTaskDetail runs again on each reload from onResume, so the
                                // earlier ticker is disposed first to keep only one countdown
                                // running.
                                if (clickIntervalSubscriber != null) {
                                    clickIntervalSubscriber.dispose();
                                }
                                clickIntervalSubscriber = new FlowableObserveOn<>(subscribeOn, observeScheduler, false, bufferSize)
                                        .subscribe(new CountdownConsumer(this, interval), new ErrorConsumer(3));

                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        //设置“完成任务”按钮背景色和文字颜色
                        //无单独配置则使用默认色值
                        if (!TextUtils.isEmpty(UserInfo.getInstance().btnBackgroundColor)) {
                            doTaskBackgroundView.setBackgroundColor(Color.parseColor(UserInfo.getInstance().btnBackgroundColor));
                        } else {
                            doTaskBackgroundView.setBackgroundColor(Color.parseColor("#5D5FEF"));
                        }

                        if (!TextUtils.isEmpty(UserInfo.getInstance().btnTextColor)) {
                            doTaskView.setTextColor(Color.parseColor(UserInfo.getInstance().btnTextColor));
                        } else {
                            doTaskView.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }

                        // Text is the label, a space, the total payout and then pointUnit with no
                        // space between them; for example label "Earn", payout 100 and unit
                        // "coins" give "Earn 100coins".
                        if (labelConfig != null) {
                            doTaskView.setText(labelConfig.earnLabel
                                    + " " + taskDetail.getTotPayout() + UserInfo.getInstance().pointUnit);
                        } else {
                            doTaskView.setText(hostActivity.getString(R.string.youmi_earn_coins, taskDetail.getTotPayout() + UserInfo.getInstance().pointUnit));
                        }
                    }
                }
            }

            // 上报事件
            if (taskDetail != null) {
                // Sent every time a detail arrives, including reloads, with the current time
                // formatted by ApiClient.format.
                presenter.sendAdPointEvent(UserInfo.getInstance().userId, taskDetail.getOid(),
                        fromType, UserInfo.getInstance().getDeviceId(), taskDetail.getPackageName(), ApiClient.format(new Date()));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void showEmptyState() {
        if (YoumiTaskDetailActivity.this.isDestroyed()) {
            return;
        }
        hideLoading();
        this.finish();
    }

    @Override
    public final void showNetworkError() {
        retryCount++;
        if (retryCount == 4) {
            showToast(R.string.youmi_common_no_network);
            this.finish();
        } else {
            presenter.requestOfferDetail(offerId);
        }
    }

    @Override
    public final void showAdPointLoading() {
        hideLoading();
        retryCount++;
        if (retryCount == 4) {
            showToast(R.string.youmi_common_no_network);
            this.finish();
        } else {
            this.presenter.requestStepStatus(offerId, taskDetail.getTaskStepList().get(currentStep - 1).getId());
        }
    }

    @Override
    public final void refreshAdPoint() throws Exception {
        // start app
        if (YoumiTaskDetailActivity.this.isDestroyed()) {
            return;
        }
        hideLoading();
        // 修改标志位
        awaitingResult = true;
        pendingReload = true;

        // All the values the branches below need are read from the current step at index
        // currentStep - 1.
        long stepId = taskDetail.getTaskStepList().get(currentStep - 1).getId();
        String actionLink = taskDetail.getTaskStepList().get(currentStep - 1).getActionLink();
        String actionLinkAndroid = taskDetail.getTaskStepList().get(currentStep - 1).getActionLinkAndroid();
        String title = taskDetail.getTaskStepList().get(currentStep - 1).getTitle();
        int payoutType = taskDetail.getTaskStepList().get(currentStep - 1).getPayoutType();
        int experienceDuration = taskDetail.getTaskStepList().get(currentStep - 1).getExperienceDuration();

        // Payout type 1 prefers actionLinkAndroid. Otherwise it tries actionLink through
        // IntentLauncher when deep links are enabled, and if that returns false it falls through
        // to the web view at the end.
        if (payoutType == 1) {
            // 有优先实现deeplink, 如果deeplink url 为空，则尝试实现 app link跳转，失败会打开webview
            if (!TextUtils.isEmpty(actionLinkAndroid)) {
                IntentLauncher.openUrl(this, actionLinkAndroid);
                return;
            }
            if (UserInfo.getInstance().openDeepLinkEnabled && IntentLauncher.openUrl(this, actionLink)) {
                return;
            }
        } else {
            // Every type other than 1 comes here; type 2 first shows a long toast before the link
            // is opened.
            if (payoutType == 2) {
                Toast.makeText(this, getString(R.string.youmi_after_open_app), Toast.LENGTH_LONG).show();
            }
            String taskId = String.valueOf(stepId);
            long offerId = taskDetail.getOid();
            int step = taskDetail.getTaskStepList().get(currentStep - 1).getStep();
            String targetPackage = taskDetail.getPackageName();
            boolean opened = false;

            // Only https, http and android-app links are handled here; any other actionLink goes
            // straight to the final check below.
            if (!TextUtils.isEmpty(actionLink)) {
                if (actionLink.startsWith("https://") || actionLink.startsWith("http://") || actionLink.startsWith("android-app://")) {
                    String urlPkg = UrlHelper.extractPackage(actionLink);
                    Log.i("youmiGarmeZa", "Target pkg: " + targetPackage
                            + ", target url: " + actionLink + ", url pkg:" + urlPkg);
                    // Type 2 opens an android-app link as an intent, falling back to launching the
                    // package named in the URL when it is installed. A Play Store details link is
                    // opened through AppHelper.openGooglePlay.
                    if (payoutType == 2) {
                        if (actionLink.startsWith("android-app://")) {
                            try {
                                opened = AppHelper.openIntent(this, actionLink);
                                if (!opened && !TextUtils.isEmpty(urlPkg) && AppHelper.isInstalled(this, urlPkg)) {
                                    opened = AppHelper.launchPackage(this, urlPkg);
                                }
                            } catch (Exception exception) {
                                Log.e("youmiGarmeZa", "Open app by intent fail: " + actionLink, exception);
                            }

                            if (!opened) {
                                showToast(R.string.task_detail_no_install_app);
                            }

                        } else if (actionLink.startsWith("https://") || actionLink.startsWith("http://")) {
                            if (actionLink.startsWith("https://play.google.com/store/apps/details?")) {
                                try {
                                    opened = AppHelper.openGooglePlay(this, actionLink);
                                } catch (Exception exception) {
                                    Log.e("youmiGarmeZa", "Open app by google play fail: " + actionLink, exception);
                                }
                            }
                        }

                        // The report is sent only when RecordCache holds no entry for this user
                        // and package, which keeps repeated clicks from reporting twice; the
                        // tracker is flushed either way.
                        if (!TextUtils.isEmpty(targetPackage)) {
                            String userId = UserInfo.getInstance().userId;
                            //获取缓存的积分转发事件
                            if (RecordCache.find(userId, targetPackage) == null) {
                                OfferReporter.instance.report(userId, targetPackage, taskId, offerId, stepId, step);
                            }

                            OfferTracker.flush();
                        }
                    } else if (payoutType == 3) {
                        // Type 3 on Android versions after API 29 records the install and the
                        // install tracking, flushes, opens the link and returns. The experience
                        // duration is passed multiplied by 1000, so 30 becomes 30000.
                        if (Build.VERSION.SDK_INT > 29) {
                            Log.i("youmiGarmeZa", "Target Android Version ： " + Build.VERSION.SDK_INT);
                            InstallRecorder.instance.record(UserInfo.getInstance().userId, targetPackage);
                            OfferTracker.instance.recordInstall(UserInfo.getInstance().userId, targetPackage, experienceDuration * 1000, taskId, offerId, stepId, step);
                            OfferTracker.flush();
                            IntentLauncher.openUrl(this, actionLink);
                            return;
                        } else {
                            // On API 29 and below, a package that is not installed is reported
                            // with an empty task id and zero ids. An installed package is launched
                            // directly, and only a successful launch records the open.
                            if (!TextUtils.isEmpty(targetPackage) && !AppHelper.isInstalled(this, targetPackage)) {
                                OfferReporter.instance.report(UserInfo.getInstance().userId, targetPackage, "", 0, 0, 0);
                            }

                            if (AppHelper.isInstalled(this, targetPackage)) {
                                try {
                                    opened = AppHelper.launchPackage(this, targetPackage);
                                    if (opened) {
                                        OfferTracker.instance.recordOpen(UserInfo.getInstance().userId, targetPackage, experienceDuration * 1000, taskId, offerId, stepId, step);
                                        OfferTracker.flush();
                                    }
                                } catch (Exception exception) {
                                    Log.e("youmiGarmeZa", "Open app by package: " + actionLink, exception);
                                }
                            } else {
                                // With the package not installed, an android-app link is tried as
                                // an intent and then through its URL package. Its outcome decides
                                // whether an open or an install is recorded for the target
                                // package.
                                if (actionLink.startsWith("android-app://")) {
                                    try {
                                        opened = AppHelper.openIntent(this, actionLink);
                                        if (!opened && !TextUtils.isEmpty(urlPkg) && AppHelper.isInstalled(this, urlPkg)) {
                                            opened = AppHelper.launchPackage(this, urlPkg);
                                        }
                                    } catch (Exception exception) {
                                        Log.e("youmiGarmeZa", "Open app by intent fail: " + actionLink, exception);
                                    }

                                    if (!opened) {
                                        showToast(R.string.task_detail_no_install_app);
                                    }

                                    if (!TextUtils.isEmpty(targetPackage)) {
                                        if (opened) {
                                            OfferTracker.instance.recordOpen(UserInfo.getInstance().userId, targetPackage,
                                                    experienceDuration * 1000, taskId, offerId, stepId, step);
                                        } else {
                                            InstallRecorder.instance.record(UserInfo.getInstance().userId, targetPackage);
                                            OfferTracker.instance.recordInstall(UserInfo.getInstance().userId, targetPackage,
                                                    experienceDuration * 1000, taskId, offerId, stepId, step);
                                        }
                                    }

                                } else if (actionLink.startsWith("https://") || actionLink.startsWith("http://")) {
                                    // A Play Store details link that opens records the install and
                                    // flushes the tracker; other http or https links record
                                    // nothing here.
                                    if (actionLink.startsWith("https://play.google.com/store/apps/details?")) {
                                        try {
                                            opened = AppHelper.openGooglePlay(this, actionLink);
                                        } catch (Exception exception) {
                                            Log.e("youmiGarmeZa", "Open app by google play fail: " + actionLink, exception);
                                        }
                                    }

                                    if (opened) {
                                        InstallRecorder.instance.record(UserInfo.getInstance().userId, targetPackage);
                                        OfferTracker.instance.recordInstall(UserInfo.getInstance().userId, targetPackage,
                                                experienceDuration * 1000, taskId, offerId, stepId, step);
                                        OfferTracker.flush();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Stops when something was opened, when the link is null, a Play Store details link or
            // an android-app link, or when the type is not 2. Only an unopened type 2 link of
            // another form goes on: through IntentLauncher when deep links are enabled, otherwise
            // into the web view.
            if (opened || actionLink == null || actionLink.startsWith("https://play.google.com/store/apps/details?")
                    || actionLink.startsWith("android-app://") || payoutType != 2) {
                return;
            }
            if (UserInfo.getInstance().openDeepLinkEnabled) {
                IntentLauncher.openUrl(this, actionLink);
                return;
            }
        }

        // 未被以上方式处理时使用 web view 打开
        Intent intent = new Intent(this, YoumiWebActivity.class);
        intent.putExtra("url", actionLink);
        intent.putExtra("title", title);
        startActivity(intent);

    }

    @Override
    public final void hideAdPointLoading() {
        hideLoading();

    }

    @Override
    public final void getAdPointSuccess(GetAdSuccessEntity entity) {

        if (pointDialog != null && pointDialog.isShowing()) {
            pointDialog.dismiss();
        }
        String point = entity.getPointsFloatStr();
        Intent intent = new Intent(this, YoumiReceivePointDialog.class);
        intent.putExtra("point", point);
        // FLAG_ACTIVITY_NEW_TASK is added to the intent before it is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);

        // 通过 EventBus 通知领取积分成功
        OfferWallCallbackEntity callbackEntity = new OfferWallCallbackEntity(UserInfo.getInstance().callbackTag, entity.getPoints());
        EventBus.getDefault().post(callbackEntity);
    }

    @Override
    public final void getAdPointFail(int errorCode) {
        adRetryCount++;
        if (adRetryCount < 4) {
            presenter.requestAdPoints();
        }
    }

    @Override
    public final void getAdPointException(String message) {
        adRetryCount++;
        if (adRetryCount < 4) {
            presenter.requestAdPoints();
        }
    }


    /**
     * Dismisses pendingDialog only when it exists and is showing, so calling it when nothing is
     * shown does nothing.
     */
    public final void hideLoading() {
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null) {
            if (pendingReload) {
                presenter.requestOfferDetail(offerId);
                if (pointDialog == null) {
                    pointDialog = new RequestingDialog(this);
                }
                pointDialog.show();
                try {
                    Flowable<Long> ticker = Flowable.interval(1L, TimeUnit.SECONDS);
                    Scheduler subscribeScheduler = Schedulers.computation();
                    if (subscribeScheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn<>(ticker, subscribeScheduler, true);
                    Scheduler observeScheduler = AndroidSchedulers.mainThread();
                    int bufferSize = Flowable.bufferSize();
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    // The previous resume ticker is disposed first, so repeated resumes keep only
                    // one running.
                    if (resumeIntervalSubscriber != null) {
                        resumeIntervalSubscriber.dispose();
                    }
                    resumeIntervalSubscriber = new FlowableObserveOn<>(subscribeOn, observeScheduler, false, bufferSize)
                            .subscribe(new ResumeConsumer(this),
                                    new ErrorConsumer(29));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                presenter.requestAdPoints();
            }

            if (taskDetail != null) {
                fromType = 4;
                presenter.sendAdPointEvent(UserInfo.getInstance().userId, taskDetail.getOid(),
                        fromType, UserInfo.getInstance().getDeviceId(), taskDetail.getPackageName(), ApiClient.format(new Date()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        if (clickIntervalSubscriber != null) {
            clickIntervalSubscriber.dispose();
            clickIntervalSubscriber = null;
        }

        if (resumeIntervalSubscriber != null) {
            resumeIntervalSubscriber.dispose();
            resumeIntervalSubscriber = null;
        }
    }
}
