/*
 * Builds a debug dialog that reports device and app details, offers a grid of tappable debug
 * entries, and logs each short time zone's current local time. onCreate must inflate the binding
 * before anything else, since the report writer, the scratch-off view wiring and the list all
 * reach the views through it. The report is assembled in loadData, launched in the dialog's main
 * scope, and written to the title text at the end. Most entries get an action object constructed
 * with the dialog itself, or a bound method of it, so those actions can reach back into this
 * dialog. show() then stretches the window to full width, centers it and logs the screen size.
 */
package com.callevex.app.cp.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.callevex.app.base.topfun.formatTimestamp
import com.callevex.app.cp.R
import com.callevex.app.cp.adapter.DialogTestAdapter
import com.callevex.app.cp.adapter.DialogTestData
import com.callevex.app.cp.databinding.AppDialogTestMsgBinding
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.devices.DeviceManager
import app.display.AppHelper
import logging.AppLog
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * A ScopedDialog themed with the DialogAnimation style; its loadMainScope supplies the coroutine
 * scope that loadData runs in.
 */
class DialogTestMsgCp(activity: FragmentActivity) : ScopedDialog(activity, R.style.DialogAnimation) {
    companion object {
        const val ZERO = 0
    }

    /**
     * Keeps the constructor's FragmentActivity as a public property typed only as Activity, so
     * code holding the dialog can reach the host screen.
     */
    val activity: Activity = activity
    /**
     * Stays null until onCreate inflates it; loadData writes through a safe call, so with a null
     * binding the report is built but not shown.
     */
    var binding: AppDialogTestMsgBinding? = null

    /**
     * Builds the report as "label:  value" lines in a fixed order, then replaces the title text
     * with it in one assignment at the end.
     */
    private suspend fun loadData() {
        //查看权限
        var hasPermission = false
        // The check runs against the application context, so it reflects the app-wide grant;
        // hasPermission becomes true only when the result is exactly PERMISSION_GRANTED.
        val write = Manifest.permission.ACCESS_FINE_LOCATION
        val permission = ContextCompat.checkSelfPermission(AppManager.getInstance(), write)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true
        }

        //获取cpu信息
        var cpuArchitecture32 = StringBuilder()
        var cpuArchitecture64 = StringBuilder()
        Build.SUPPORTED_32_BIT_ABIS?.let {
            for (it in Build.SUPPORTED_32_BIT_ABIS) {
                cpuArchitecture32.append(it).append(",")
            }
        }
        Build.SUPPORTED_64_BIT_ABIS?.let {
            for (it in Build.SUPPORTED_64_BIT_ABIS) {
                cpuArchitecture64.append(it).append(",")
            }
        }
        // An empty ABI array leaves its builder empty, so the legacy CPU_ABI and CPU_ABI2 fields
        // fill it instead (the 64-bit one only when CPU_ABI is a 64-bit ABI), ending in "."
        // rather than ",".
        if (cpuArchitecture32.length < 1) {
            cpuArchitecture32.append(Build.CPU_ABI + ",");
            cpuArchitecture32.append(Build.CPU_ABI2 + ".");
        }
        // For example, CPU_ABI "arm64-v8a" passes the "64" test and fills the builder, while
        // "armeabi-v7a" leaves the 64-bit line empty.
        if (cpuArchitecture64.length < 1 && Build.CPU_ABI.contains("64")) {
            cpuArchitecture64.append(Build.CPU_ABI + ",");
            cpuArchitecture64.append(Build.CPU_ABI2 + ".");
        }

        val info = StringBuilder()

        info.append("厂 商:  ")
        // If reading the manufacturer throws, the stack trace is printed and an empty value is
        // appended, so the rest of the report is still built.
        info.append(try {
            Build.MANUFACTURER
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        })
        info.append("\n品 牌:  ")
        // Concatenating with "" turns a null field into the text "null" instead of failing.
        info.append("" + Build.BRAND)
        info.append("\n型 号:  ")
        // The regex matches every run of whitespace, so "Pixel 7 Pro" becomes "Pixel7Pro"; a null
        // model appends an empty string.
        info.append(Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: "")
        info.append("\n版 本:  ")
        info.append("" + Build.VERSION.SDK_INT)
        info.append("\n架 构:  32->")
            .append("" + cpuArchitecture32.toString())
        info.append("\n架 构:  64->")
            .append("" + cpuArchitecture64.toString())
        info.append("\n权 限:  ")
        info.append("" + hasPermission)

        info.append("\nGoogle Ad:  ")
        info.append(SpManager.loadGoogleId())
        info.append("\n")

        // Reads this app's own package info; the two install-time lines appear only when the
        // package manager and its result are non-null, and each time goes through formatTimestamp.
        AppManager.getInstance().packageManager?.getPackageInfo(AppManager.getInstance().packageName, PackageManager.GET_GIDS)?.let {
            info.append("第一次安装时间:  ").append(formatTimestamp(it.firstInstallTime))
            info.append("\n")
            info.append("最近一次更新时间:  ").append(formatTimestamp(it.lastUpdateTime))
            info.append("\n")
        }

        // The DeviceManager score is printed with a " KB" suffix under the network-speed label.
        val downSpeed = DeviceManager.getInstance().getScore()
        info.append("网络速度:  ").append(downSpeed.toString() + " KB")
        info.append("\n")

        // The DeviceManager timestamp is printed with an " s" suffix under the foreground-duration
        // label.
        val foregroundSecond = DeviceManager.getInstance().getTimestamp()
        info.append("前台时长:  ").append(foregroundSecond.toString() + " s")
        info.append("\n")

        val channel = AppHelper.getChannelName(AppManager.getInstance())
        info.append("渠道号:  ").append(channel)
        info.append("\n")

        //Android 6.0 (API 23) 及以上才有 is64Bit
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This line has no trailing newline; the uid label that follows starts with its own
            // "\n", so the layout holds whether or not this branch runs.
            val b = android.os.Process.is64Bit()
            info.append("Process 64运行模式:  ")
            info.append(b)
        }

        info.append("\nuid:  ")
        info.append(SpManager.loadUserId())
        info.append("\n")

        // From API 24 the first entry of the configuration's locale list is used; older versions
        // read the single locale field, and the "-n" label shows which branch ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = AppManager.getInstance().resources.configuration.locales[0]
            info.append("语言代码-n:  ").append(locale.language)
        } else {
            val locale = AppManager.getInstance().resources.configuration.locale
            info.append("语言代码:  ").append(locale.language)
        }

        binding?.titleText?.text = info.toString()
    }

    /**
     * The order matters: the binding is inflated and set as content before any view is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogTestMsgBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)

        // The scratch-off view is handed the footer text view as its money view.
        binding!!.scratchOffView.moneyView = binding!!.footerText
        setCanceledOnTouchOutside(true)

        //异步读取标题数据
        loadMainScope()?.launch {
            loadData()
        }

        //静态数据列表
        val listView = binding?.messageRecyclerView
        listView?.let {
            // Flexbox wraps the entries like a flowing grid instead of a single column.
            listView.layoutManager = FlexboxLayoutManager(listView.context)

            // The adapter's own item list is filled in place before the adapter is attached, so
            // the first layout already sees every entry.
            val testAdapter = DialogTestAdapter(context)
            val dataList = testAdapter.items

            // Entries are added only when context is non-null, and the add order is the display
            // order; inside each DialogTestData.apply, this@DialogTestMsgCp is used because a bare
            // this means the data item.
            context?.apply {
                dataList.add(DialogTestData().apply {
                    setTitle("显示日志系统")
                    setCallback(LogShowStarter)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("关闭日志系统")
                    setCallback(StopShowLogAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("显示设备信息")
                    setCallback(ShowTitleAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("隐藏设备信息")
                    // A bound method reference runs hideTitleText on this dialog when the entry is
                    // tapped.
                    setCallback(this@DialogTestMsgCp::hideTitleText)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("退出登录")
                    setCallback(DialogTestMsgCpLoginAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("显示网络日志")
                    setCallback(DialogTestMsgCpHttpLogAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("查看本地包名列表")
                    setCallback(DialogTestMsgCpCachePackageAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("跳转到Google-Play")
                    setCallback(UpdateDataAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("清空本地缓存包名列表")
                    setCallback(ClearCacheAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("自定义通知")
                    setCallback(DeepLinkAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("本地H5界面")
                    setCallback(OpenAssetPageAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("使用google打开网页")
                    setCallback(OpenPlayConsoleAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("自定义H5界面，无标题")
                    setCallback(LaunchAssetPageAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("自定义Toast")
                    setCallback(CustomToastAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("打开查询日志界面")
                    setCallback(OpenLogQueryAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("返回app通知")
                    setCallback(LaunchSelfAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("分享")
                    setCallback(ShowLoadingAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("调试任务进度通知")
                    setCallback(LaunchTaskIntentAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("调试任务进度通知延长5秒")
                    setCallback(ScheduleDelayedLaunchAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("奖励弹框")
                    setCallback(ScheduleAddMoneyAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("激励视频广告")
                })
                dataList.add(DialogTestData().apply {
                    setTitle("Max调试界面")
                })
                dataList.add(DialogTestData().apply {
                    setTitle("今日签到本地是否成功")
                    setCallback(ScheduleSignCheckAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("打开Adgem")
                    setCallback(OpenOfferAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("显示当前时区")
                    setCallback(ShowTimeZoneNameAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("显示插屏广告")
                })
                dataList.add(DialogTestData().apply {
                    setTitle("startActivity")
                    setCallback(StartOpenScreenAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("隐藏Task")
                    setCallback(ExcludeFromRecentsAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("打开统计量权限界面")
                    setCallback(OpenUsageAccessAction)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("延时显示开始悬浮窗")
                    setCallback(ShowStartWindowAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("显示活得翻倍奖励资格弹框")
                    setCallback(ShowDoubleHintAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("显示活得翻倍奖励资格弹框2")
                    setCallback(ShowDoubleHint2Action(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("新人奖励弹框")
                    setCallback(PostNewUserRewardAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("翻倍奖励弹框")
                    setCallback(ClearDoubleHintAction(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("翻倍奖励弹框2")
                    setCallback(ClearDoubleHint2Action(this@DialogTestMsgCp))
                })
                dataList.add(DialogTestData().apply {
                    setTitle("综合顺序弹框")
                    // The remaining entries mostly pass bound methods of this dialog rather than
                    // separate action objects.
                    setCallback(this@DialogTestMsgCp::launchNewUserReward)
                })
                dataList.add(DialogTestData().apply {
                    setTitle("获取所有线程信息")
                    setCallback(this@DialogTestMsgCp::dumpThreadStates)
                })

                dataList.add(DialogTestData().apply {
                    setTitle("打开tapjoy")
                    setCallback(this@DialogTestMsgCp::launchOpenTapJoyOfferWall)
                })

                dataList.add(DialogTestData().apply {
                    setTitle("打开adjoe")
                })

                dataList.add(DialogTestData().apply {
                    setTitle("动态获取清单文件")
                    setCallback(this@DialogTestMsgCp::parseManifestXml)
                })

                dataList.add(DialogTestData().apply {
                    setTitle("打开ironSource积分墙")
                    setCallback(this@DialogTestMsgCp::privoNorShowIntent)
                })

                dataList.add(DialogTestData().apply {
                    setTitle("强制打开ironSource积分墙")
                })

                dataList.add(DialogTestData().apply {
                    setTitle("打开ironSource积分墙调试")
                })

                dataList.add(DialogTestData().apply {
                    setTitle("LoginActivity2")
                    setCallback(this@DialogTestMsgCp::openLoginActivity)
                })

                dataList.add(DialogTestData().apply {
                    setTitle("分享本地信息")
                    setCallback(DialogTestMsgCpSetAdapter47Action(this@DialogTestMsgCp))
                })

            }

            // Attaching the adapter is the last step, so the list is complete when the
            // RecyclerView first binds it.
            listView.adapter = testAdapter
        }

        //时区数据显示
        val timeMs = System.currentTimeMillis()
        val sb = StringBuilder()
        sb.append("\n")

        // ZoneId needs API 26; on older versions the log holds only the leading newline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // SHORT_IDS maps abbreviations to full region ids (for example "PST" to
            // "America/Los_Angeles"), and each line is keyed by the full id.
            ZoneId.SHORT_IDS.entries.forEach { it ->
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val timeZone = TimeZone.getTimeZone(it.value)
                sdf.timeZone = timeZone
                val localTime = sdf.format(timeMs)
                sb.append("${it.value}: $localTime\n")
            }
        }

        AppLog.log("时区：" + sb)
    }

    /**
     * super.show() runs onCreate on first display, so the content view exists before the window
     * attributes are changed.
     */
    override fun show() {
        super.show()
        // Centered, full-width and wrap-content height; setAttributes is what applies the edited
        // parameters to the window, and window!! throws if there is no window.
        val layoutParams = window!!.attributes
        layoutParams?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            this@DialogTestMsgCp.window!!.setAttributes(this)
        }
        // The same DialogAnimation style passed to the constructor is set again directly on the
        // window.
        window!!.setWindowAnimations(R.style.DialogAnimation)

        //获取屏幕实际分辨率
        (AppManager.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply {
            // One Point is reused: getRealSize fills it with the full display size, then getSize
            // overwrites it with the size available to the app, and each result is logged before
            // the next call.
            val p = Point()
            // Include navigation bar
            defaultDisplay?.getRealSize(p)
            AppLog.log("屏幕真实宽高：w-" + p.x + ",h-" + p.y)
            defaultDisplay?.getSize(p)
            AppLog.log("屏幕真实宽高2：w-" + p.x + ",h-" + p.y)
        }
    }
}
