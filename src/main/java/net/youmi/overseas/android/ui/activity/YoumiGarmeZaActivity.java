/*
 * Hosts an offer-wall screen: a drawer with task, record, service and agreement rows above a
 * fragment area, driven by an AdsPointsPresenter that reports back through the TaskListView
 * callbacks. initView binds the views and highlights the task row. initData then sends a
 * device-parameter request whose success and error consumers feed the presenter. When config
 * arrives, showConfig styles the title, copies settings onto the UserInfo singleton, adds the ads
 * list fragment, runs a device risk check and reports one result code. Later callbacks update red
 * dots, drawer rows, labels and the error view, and they rely on the fields that initView has
 * already bound.
 */
package net.youmi.overseas.android.ui.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import presenter.AdsPointsConsumerError;
import presenter.AdsPointsConsumerSuccess;
import presenter.AdsPointsPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.task.mvp.TaskListView;

import dialog.UnfinishedTaskDialog;

import handler.ErrorCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;
import net.youmi.overseas.android.ui.fragment.YoumiAdsListFragment;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;
import net.youmi.overseas.android.utils.NetworkTypeEnum;
import net.youmi.overseas.android.view.YoumiEmptyView;

import report.EventDispatchTask;
import report.EventDispatcher;

import listener.ActionClickListener;
import listener.NavClickListener;
import listener.TabClickListener;

import api.ApiClient;

import utils.DeviceUtils;

import response.AdPointResponse;
import user.UserInfo;

public class YoumiGarmeZaActivity extends YoumiBaseActivity implements TaskListView {

  /**
   * Used both as the status bar mode for an unstyled title and as the device check result when no
   * risk signal matches.
   */
  public static final int defaultStatus = 0;

  public ConstraintLayout titleLayout;
  public DrawerLayout drawerLayout;
  public LinearLayout taskNavLayout, serviceNavLayout, agreementNavLayout;
  public ConstraintLayout recordNavLayout;
  public TextView titleText, taskNavText, recordNavText, serviceNavText, agreementNavText;
  public ImageView menuRedPoint, recordRedPoint;
  public ImageView taskNavIcon, taskNavArrow, recordNavIcon, recordNavArrow;

  public YoumiEmptyView emptyView;

  public String agreementUrl, serviceUrl;

  public YoumiAdsListFragment adsListFragment;
  public YoumiUserTaskRecordFragment taskRecordFragment;

  public TranslateEntity translateEntity;

  /**
   * Makes the snapshot step in selectTab run at most once per activity instance, whether or not
   * collection is enabled.
   */
  public boolean hasCollectedSnap = false;

  public AdsPointsPresenter presenter;

  public boolean isLoading = false;

  /** The unfinished-task dialog's hook: its confirm sends the not-recommend request through outer's presenter. */
  public static final class UnfinishedTaskListener {
    /**
     * The activity this listener belongs to, fixed at construction so the dialog can reach its
     * presenter.
     */
    public final YoumiGarmeZaActivity outer;

    public UnfinishedTaskListener(YoumiGarmeZaActivity outer) {
      this.outer = outer;
    }
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.activity_youmi_offers_wall;
  }

  @Override
  public final void initView() {
    // Runs before any config is known; showConfig may later switch the status bar to mode 4 once a
    // title background colour arrives.
    setupStatusBar(defaultStatus);

    drawerLayout = (DrawerLayout) findViewById(R.id.dl_main);
    ImageView ivNavMenu = (ImageView) findViewById(R.id.iv_nav_menu);
    ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
    titleLayout = (ConstraintLayout) findViewById(R.id.cl_title);
    titleText = (TextView) findViewById(R.id.tv_title);
    emptyView = (YoumiEmptyView) findViewById(R.id.empty_view);
    menuRedPoint = (ImageView) findViewById(R.id.iv_menu_red_point);
    taskNavLayout = (LinearLayout) findViewById(R.id.ll_task_nav);
    taskNavIcon = (ImageView) findViewById(R.id.iv_task_nav);
    taskNavText = (TextView) findViewById(R.id.tv_task_nav);
    taskNavArrow = (ImageView) findViewById(R.id.iv_task_arrow_nav);
    recordNavLayout = (ConstraintLayout) findViewById(R.id.cl_record_nav);
    recordNavIcon = (ImageView) findViewById(R.id.iv_record_nav);
    recordNavText = (TextView) findViewById(R.id.tv_record_nav);
    recordRedPoint = (ImageView) findViewById(R.id.iv_record_red_point);
    recordNavArrow = (ImageView) findViewById(R.id.iv_record_arrow_nav);
    serviceNavLayout = (LinearLayout) findViewById(R.id.ll_service_nav);
    agreementNavLayout = (LinearLayout) findViewById(R.id.ll_agreement_nav);
    serviceNavText = (TextView) findViewById(R.id.tv_service_nav);
    agreementNavText = (TextView) findViewById(R.id.tv_agreement_nav);

    // The task row starts highlighted, which matches the ads list fragment that showConfig shows
    // first.
    selectTab(0);

    // Each row gets a listener built from this activity and an index; the same index is reused
    // across the three listener classes, so a row is told apart by its listener class and index
    // together.
    ivNavMenu.setOnClickListener(new TabClickListener(this, 0));
    ivClose.setOnClickListener(new ActionClickListener(this, 0));
    taskNavLayout.setOnClickListener(new NavClickListener(this, 0));
    recordNavLayout.setOnClickListener(new TabClickListener(this, 1));
    serviceNavLayout.setOnClickListener(new ActionClickListener(this, 1));
    agreementNavLayout.setOnClickListener(new NavClickListener(this, 1));
  }

  @Override
  public final void initData() {
    // An empty gaid only triggers this warning; the request still goes out, with an empty string
    // sent for gaid.
    if (TextUtils.isEmpty(UserInfo.getInstance().gaid)) {
      Toast.makeText(this, getString(R.string.youmi_unable_to_get_gaid),
          Toast.LENGTH_LONG).show();
    }
    // The view is set before onAttach so that any presenter callback can already reach this
    // activity.
    presenter = new AdsPointsPresenter();
    presenter.view = this;
    presenter.onAttach();
    HashMap<String, String> paramsMap = new HashMap<>();
    paramsMap.put("aid", UserInfo.getInstance().getAid());
    paramsMap.put("osv", Build.VERSION.RELEASE);
    paramsMap.put("model", Build.MODEL);
    paramsMap.put("brand", Build.BRAND);
    paramsMap.put("device_name", DeviceUtils.getDeviceName(YoumiOffersWallSdk.getApp()));
    paramsMap.put("gaid",
        TextUtils.isEmpty(UserInfo.getInstance().gaid) ? "" : UserInfo.getInstance().gaid);
    paramsMap.put("android_id", DeviceUtils.getAndroidId(YoumiOffersWallSdk.getApp()));
    paramsMap.put("package", YoumiOffersWallSdk.getApp() != null
        ? YoumiOffersWallSdk.getApp().getPackageName() : "");
    paramsMap.put("third_uid", UserInfo.getInstance().thirdUid);
    paramsMap.put("lang", Locale.getDefault().getLanguage());
    paramsMap.put("device_country", Locale.getDefault().getCountry());
    //安装时间
    String installTime = "";
    Context app = YoumiOffersWallSdk.getApp();
    try {
      // If app is null, or the package lookup fails, the exception is caught and
      // first_install_time is sent as an empty string.
      long firstInstallTime = app.getPackageManager()
          .getPackageInfo(app.getPackageName(), 0).firstInstallTime;
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // The time is formatted in GMT and not in the device zone, so a firstInstallTime of 0
      // becomes "1970-01-01 00:00:00" on every device.
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      installTime = sdf.format(firstInstallTime);
    } catch (Exception e) {
      e.printStackTrace();
    }
    paramsMap.put("first_install_time", installTime);
    //网络类型
    NetworkTypeEnum networkTypeEnum = ApiClient.getNetworkType(YoumiOffersWallSdk.getApp());
    String network;
    // Each enum value maps to a fixed label; any value not listed here, including null, falls
    // through to "no_network".
    if (networkTypeEnum == NetworkTypeEnum.MOBILE_2G) {
      network = "2G";
    } else if (networkTypeEnum == NetworkTypeEnum.MOBILE_3G) {
      network = "3G";
    } else if (networkTypeEnum == NetworkTypeEnum.MOBILE_4G) {
      network = "4G";
    } else if (networkTypeEnum == NetworkTypeEnum.MOBILE_5G) {
      network = "5G";
    } else if (networkTypeEnum == NetworkTypeEnum.MOBILE) {
      network = "mobile";
    } else if (networkTypeEnum == NetworkTypeEnum.WIFI) {
      network = "wifi";
    } else if (networkTypeEnum == NetworkTypeEnum.UNKNOWN) {
      network = "unknown";
    } else {
      network = "no_network";
    }
    paramsMap.put("network", network);
    paramsMap.put("is_root", DeviceUtils.isRooted() ? "1" : "0");

    // The map returned by buildParams, not paramsMap, is the one sent and handed to both
    // consumers, so each callback sees exactly what was requested.
    final HashMap<String, String> finalParams = ApiClient.buildParams(paramsMap);

    // The network call runs on the io scheduler, and the results come back on the main thread
    // because the consumers go on to touch views.
    Observable request = ApiClient.getApi().withDeviceParams(finalParams)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    // The third and fourth arguments make completion and subscription no-ops, so only the success
    // and error consumers act; the 0 passed to each is the same in both.
    LambdaObserver observer = new LambdaObserver<>(
        new AdsPointsConsumerSuccess(presenter, finalParams, 0),
        new AdsPointsConsumerError(presenter, finalParams, 0),
        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    request.subscribe(observer);
    // The observer is kept on the presenter; showConfig later puts its own observer in this field.
    presenter.disposable = observer;
  }

  public final void selectTab(int tabIndex) {
    // This can run from click handlers after the activity is torn down; touching the views then is
    // skipped.
    if (isDestroyed()) {
      return;
    }
    // Index 0 highlights the task row, and any other index highlights the record row.
    if (tabIndex == 0) {
      taskNavLayout.setSelected(true);
      taskNavIcon.setSelected(true);
      taskNavArrow.setSelected(true);
      taskNavText.setTextColor(getResources().getColor(R.color.youmi_white));

      recordNavLayout.setSelected(false);
      recordNavIcon.setSelected(false);
      recordNavArrow.setSelected(false);
      recordNavText.setTextColor(getResources().getColor(R.color.youmi_gray_99));
    } else {
      taskNavLayout.setSelected(false);
      taskNavIcon.setSelected(false);
      taskNavArrow.setSelected(false);
      taskNavText.setTextColor(getResources().getColor(R.color.youmi_gray_99));

      recordNavLayout.setSelected(true);
      recordNavIcon.setSelected(true);
      recordNavArrow.setSelected(true);
      recordNavText.setTextColor(getResources().getColor(R.color.youmi_white));

      // The first switch to the record row starts sensor reporting with type 3, but only if the
      // config has enabled device snapshots. The flag is set either way, so a config that arrives
      // later does not trigger it.
      if (!hasCollectedSnap) {
        if (UserInfo.getInstance().enableCollectDevSnap) {
          reportType = 3;
          startSensorReporting();
        }
        hasCollectedSnap = true;
      }
    }
  }

  @Override
  public final void showConfigLoading() {

  }

  @Override
  public final void hideConfigLoading() {
    // Ending the config loading state is the cue to load the rest of the data through the
    // presenter.
    presenter.loadData();
  }

  @Override
  public final void showConfig(ConfigEntity configEntity) {
    // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad colour from
    // the config stops this method before the fragment and the device check run.
    if (!TextUtils.isEmpty(configEntity.getTitleBackgroundColor())) {
      titleLayout.setBackgroundColor(Color.parseColor(configEntity.getTitleBackgroundColor()));
      UserInfo.getInstance().titleBackgroundColor = configEntity.getTitleBackgroundColor();
    }
    if (!TextUtils.isEmpty(configEntity.getTitleTextColor())) {
      titleText.setTextColor(Color.parseColor(configEntity.getTitleTextColor()));
      UserInfo.getInstance().titleTextColor = configEntity.getTitleTextColor();
    }
    if (!TextUtils.isEmpty(configEntity.getTitleText())) {
      titleText.setText(configEntity.getTitleText());
      UserInfo.getInstance().titleText = configEntity.getTitleText();
    }
    // The button settings are copied as they are, even when empty or null, unlike the title
    // values, which overwrite UserInfo only when non-empty.
    UserInfo.getInstance().btnTextColor = configEntity.getBtnTextColor();
    UserInfo.getInstance().btnBackgroundColor = configEntity.getBtnBackgroundColor();
    UserInfo.getInstance().btnCurrencyIcon = configEntity.getBtnCurrencyIcon();
    if (!TextUtils.isEmpty(configEntity.getTitleBackgroundColor())) {
      // Mode 4 is chosen whenever a custom title background came back, and the default mode is
      // chosen otherwise.
      setupStatusBar(4);
    } else {
      setupStatusBar(defaultStatus);
    }

    UserInfo.getInstance().enableCollectDevSnap = configEntity.isEnableCollectDevSnap();
    UserInfo.getInstance().collectInterval = configEntity.getCollectInterval();
    UserInfo.getInstance().dailyLimit = configEntity.getDailyLimit();
    UserInfo.getInstance().isCheckDebugging = configEntity.getIsCheckDebugging();
    // Developer option checking runs only when the flag equals exactly 1; the flag value is stored
    // regardless.
    if (configEntity.getIsCheckDebugging() == 1) {
      checkDeveloperOptions();
    }

    // The list fragment is created and added only once, so repeated config callbacks do not stack
    // fragments.
    if (adsListFragment == null) {
      adsListFragment = new YoumiAdsListFragment();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fl_content, adsListFragment)
          .commit();
    }
    // If the record fragment was already added, it is hidden and the list is shown, so a fresh
    // config always returns to the list view.
    if (taskRecordFragment != null && taskRecordFragment.isAdded()) {
      getSupportFragmentManager().beginTransaction()
          .hide(taskRecordFragment)
          .show(adsListFragment)
          .commit();
    }
    int deviceResult = 0;
    //设备风险检测
    if ((Build.FINGERPRINT.startsWith("generic")
        || (Build.FINGERPRINT.toLowerCase().contains("vbox"))
        || (Build.FINGERPRINT.toLowerCase().contains("test-keys"))
        || (Build.MODEL.contains("google_sdk"))
        || (Build.MODEL.contains("Emulator"))
        || (Build.MODEL.contains("Android SDK built for x86"))
        || (Build.MANUFACTURER.contains("Genymotion"))
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        || "google_sdk".equals(Build.PRODUCT)
        || DeviceUtils.hasQemuDriver()
        || DeviceUtils.hasEmulatorFiles())) {
      //模拟器
      if (Build.FINGERPRINT.startsWith("generic")) {
        deviceResult = 1001; //特征信息
      } else if (Build.FINGERPRINT.toLowerCase().contains("vbox")) {
        deviceResult = 1002; //VirtualBox虚拟机
      } else if (Build.FINGERPRINT.toLowerCase().contains("test-keys")) {
        deviceResult = 1003; //测试设备密钥
      } else if (Build.MODEL.contains("google_sdk")) {
        deviceResult = 1004; //Google SDK模拟器
      } else if (Build.MODEL.contains("Emulator")) {
        deviceResult = 1005; //模拟器
      } else if (Build.MODEL.contains("Android SDK built for x86")) {
        deviceResult = 1006; //模拟器
      } else if (Build.MANUFACTURER.contains("Genymotion")) {
        deviceResult = 1007; //模拟器识别
      } else if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
        deviceResult = 1008; //模拟器测试版
      } else if ("google_sdk".equals(Build.PRODUCT)) {
        deviceResult = 1009; //模拟器标识
      } else if (DeviceUtils.hasQemuDriver()) {
        deviceResult = 1010;
      } else if (DeviceUtils.hasEmulatorFiles()) {
        deviceResult = 1011;
      }
    } else {
      // Reached only when no emulator signal matched. Enabled accessibility services with generic
      // feedback, a tampering app, a debug app or an attached debugger then produce 2001 to 2004,
      // and the first match in that order wins.
      AccessibilityManager accService =
          (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
      List<AccessibilityServiceInfo> list =
          accService.getEnabledAccessibilityServiceList(
              AccessibilityServiceInfo.FEEDBACK_GENERIC);
      if ((list != null && !list.isEmpty())
          || DeviceUtils.hasTamperingApp(this)
          || DeviceUtils.hasDebugApp(this)
          || DeviceUtils.hasDebuggerAttached()) {
        // The service list is fetched again here; the result code comes from this second list and
        // not from the first.
        AccessibilityManager enabledAccService =
            (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledList =
            enabledAccService.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_GENERIC);
        if (enabledList != null && !enabledList.isEmpty()) {
          deviceResult = 2001;
        } else if (DeviceUtils.hasTamperingApp(this)) {
          deviceResult = 2002;
        } else if (DeviceUtils.hasDebugApp(this)) {
          deviceResult = 2003; //调试app
        } else if (DeviceUtils.hasDebuggerAttached()) {
          deviceResult = 2004;
        }
      } else {  //检测是否装有Xposed框架
        // With no emulator, service or debug signal, this branch looks for the framework named in
        // these strings, first by its installer package among installed apps. If listing the
        // packages fails, the exception is caught and flag stays false.
        final String XPOSED_INSTALLER_PACKAGE = "de.robv.android.xposed.installer";
        boolean flag = false;
        try {
          List<ApplicationInfo> packages;
          PackageManager pm = getPackageManager();
          packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
          for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(XPOSED_INSTALLER_PACKAGE)) {
              flag = true;
              break;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        if (!flag) {
          //  检测调用堆栈
          try {
            // Throwing and catching at once captures the current call stack, and each frame's
            // class name is then searched for the framework's helper or bridge classes.
            throw new Exception("gg");
          } catch (Exception e) {
            flag = false;
            StackTraceElement[] elements = e.getStackTrace();
            for (StackTraceElement element : elements) {
              if (element.getClassName().contains("de.robv.android.xposed.XposedHelpers") ||
                  element.getClassName().contains("de.robv.android.xposed.XposedBridge")) {
                flag = true;
                break;
              }
            }
            if (!flag) {
              // 加载xposed 工具类
              flag = true;
              try {
                ClassLoader.getSystemClassLoader()
                    .loadClass("de.robv.android.xposed.XposedHelpers").newInstance();
                ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge")
                    .newInstance();
              } catch (InstantiationException | IllegalAccessException e1) {
                e1.printStackTrace();
              } catch (ClassNotFoundException e1) {
                flag = false;
                e1.printStackTrace();
              }
            }
          }
        }
        // A framework hit gives 3, otherwise root gives 4, otherwise 0, so only one category is
        // ever reported.
        if (flag) {
          deviceResult = 3;
        } else {
          if (DeviceUtils.isRooted()) {
            deviceResult = 4;
          } else {
            deviceResult = defaultStatus;
          }
        }
      }
    }

    HashMap<String, String> resultMap = new HashMap<>();
    // Exactly one code is sent, as a string, through the same buildParams step used for the device
    // request.
    resultMap.put("result", String.valueOf(deviceResult));
    HashMap<String, String> signedResultMap = ApiClient.buildParams(resultMap);
    Observable<AdPointResponse> resultRequest = ApiClient.getApi().reportCheckResult(signedResultMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    LambdaObserver resultObserver = new LambdaObserver<AdPointResponse>(
        r -> { if (r.getCode() == 0) presenter.view.showConfigLoading(); else presenter.view.showTaskListLoading(); },
        new ErrorCallback(3),
        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    resultRequest.subscribe(resultObserver);
    // This replaces the device request observer held by the presenter.
    presenter.disposable = resultObserver;
  }

  @Override
  public final void showTaskListLoading() {

  }

  @Override
  public final void hideTaskListLoading() {
    // Both red dots are hidden together, just as showTaskRecords shows or hides them together.
    recordRedPoint.setVisibility(View.GONE);
    menuRedPoint.setVisibility(View.GONE);
  }

  @Override
  public final void showTaskList(TaskListEntity taskListEntity) {
    // The dialog opens only for a non-empty list. It gets translateEntity, which is still null if
    // showTranslation has not run yet.
    if (taskListEntity.getTaskEntityList() != null && taskListEntity.getTaskEntityList().size() > 0) {
      UnfinishedTaskDialog unfinishedTaskDialog = new UnfinishedTaskDialog(this,
          taskListEntity.getTaskEntityList(), translateEntity);
      unfinishedTaskDialog.listener = new UnfinishedTaskListener(this);
      // Touching outside the dialog does not close it, so the user has to act on it.
      unfinishedTaskDialog.setCanceledOnTouchOutside(false);
      unfinishedTaskDialog.show();
    }
    // The network state is checked whether or not the dialog was shown.
    checkNetworkState();
  }

  @Override
  public final void showEmptyTaskList() {

  }

  @Override
  public final void showTaskRecords(List<TaskRecordEntity> taskRecordEntityList) {
    int visibility;
    // The two red dots show only when at least one record exists; a null or empty list hides them
    // both.
    if (taskRecordEntityList != null && taskRecordEntityList.size() > 0) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    recordRedPoint.setVisibility(visibility);
    menuRedPoint.setVisibility(visibility);
  }

  @Override
  public final void showError(int errCode, String msg) {
    if (isDestroyed()) {
      return;
    }
    // The error image and view are shown for every code; only the message text depends on the
    // code.
    emptyView.setListStatusImg(R.mipmap.ic_error);
    emptyView.setVisibility(View.VISIBLE);
    if (errCode == -5003) {
      emptyView.setListStatusContent(getString(R.string.youmi_net_err_code_5003));
    } else {
      emptyView.setListStatusContent(msg);
    }
    // This check runs after the text is set above, so -5001 and -510 always show the resource
    // message and never the server's text.
    if (errCode==-5001 || errCode==-510){
      emptyView.setListStatusContent(getString(R.string.youmi_net_err_code_5001));
    }
  }

  @Override
  public final void showErrorCode(int errCode) {
    if (isDestroyed()) {
      return;
    }
    // Only -501 changes the view; any other code is ignored here.
    if (errCode == -501) {
      emptyView.setListStatusContent(getString(R.string.youmi_net_err_code_501));
      emptyView.setListStatusImg(R.mipmap.ic_error);
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void showRetry() {
    if (isDestroyed()) {
      return;
    }
    try {
      recordNavLayout.isSelected();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void showToast(String msg) {
    if (isDestroyed()) {
      return;
    }
    // The message is kept as agreementUrl, and the agreement row is shown only when it is
    // non-empty.
    agreementUrl = msg;
    if (!TextUtils.isEmpty(agreementUrl)) {
      agreementNavLayout.setVisibility(View.VISIBLE);
    } else {
      agreementNavLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final void showMessage(String msg) {
    if (isDestroyed()) {
      return;
    }
    // The message is kept as serviceUrl, and the service row is shown only when it is non-empty.
    serviceUrl = msg;
    if (!TextUtils.isEmpty(serviceUrl)) {
      serviceNavLayout.setVisibility(View.VISIBLE);
    } else {
      serviceNavLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final void showTranslation(TranslateEntity translateEntity) {
    // Stored for the unfinished-task dialog in showTaskList. A null entity restores the built-in
    // string resources for the four drawer labels.
    this.translateEntity = translateEntity;
    if (translateEntity != null) {
      taskNavText.setText(translateEntity.getLang().getTask());
      recordNavText.setText(translateEntity.getLang().getRecord());
      serviceNavText.setText(translateEntity.getLang().getCustomerService());
      agreementNavText.setText(translateEntity.getLang().getUserAgreement());
    } else {
      taskNavText.setText(R.string.youmi_task);
      recordNavText.setText(R.string.youmi_record);
      serviceNavText.setText(R.string.youmi_service);
      agreementNavText.setText(R.string.youmi_agreement);
    }
    // Data loading is started again after the labels are set, in the same way as
    // hideConfigLoading.
    presenter.loadData();
  }

  @Override
  public final void onDestroy() {
    // The base teardown runs first; the dispatcher's executor then runs a dispatch task off the
    // main thread before the presenter lets go of this view.
    super.onDestroy();
    EventDispatcher dispatcher = EventDispatcher.getInstance();
    dispatcher.executor.execute(new EventDispatchTask(dispatcher));
    presenter.detachView();
  }
}
