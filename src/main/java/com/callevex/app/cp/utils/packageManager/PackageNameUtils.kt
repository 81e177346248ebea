package com.callevex.app.cp.utils.packageManager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object PackageNameUtils {
    /**
     * 系统版本与target sdk是否都不低于30
     */
    @JvmStatic
    val targetSdkAtLeast30 =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AppManager.getContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R

    /**
     * 根据包名启动包，[packageName]应用包名
     */
    @JvmStatic
    fun launchPackage(context:Context,packageName: String): Boolean {
        try {
            if ((!TextUtils.isEmpty(packageName))) {
                // A package with no launch intent makes this throw, so the catch shows the toast
                // and false is returned.
                context.packageManager.getLaunchIntentForPackage(packageName)!!.apply {
                    // Needed because the context may not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("you have not installed this software")
        }
        return false
    }

    @JvmStatic
    private var upToDateJob: Job? = null

    /**
     * 更新包列表
     */
    @JvmStatic
    fun upToDatePackageList(context:Context) {
        // Only one refresh runs at a time; a call made while one is active is dropped, not queued.
        if (upToDateJob != null && upToDateJob!!.isActive) {
            return
        }
        upToDateJob = GlobalScope.launch(CoroutineName("PackageNameUtils-upToDatePackageList")) {
            try {
                queryPackageList(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 清除包名缓存
     */
    fun clearCachePackageNames(context:Context){
        GlobalScope.launch(CoroutineName("PackageUtilsBelow11-clearCachePackageNames")){
            PackageUtilsBelow11.clearCachePackageNames(context)
        }
    }

    /**
     * 查询是否安装了包，[packageName]包名
     */
    fun isPackageInstalled(context:Context,packageName: String): Boolean {
        return try {
            val pManager = context.packageManager
            //获取手机内所有应用
            val paklist = pManager.getInstalledApplications(0)
            paklist.any { TextUtils.equals(packageName,it.packageName) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取包列表
     */
    suspend fun queryPackageList(context:Context): Map<String, String>? {
        //先查询
        val map = try {
            val pList = context.packageManager.getInstalledApplications(0)
            val packageMap = LinkedHashMap<String, String>()

            for (packageInfo in pList) {
                // Throws if the package is gone by the time it is queried; the entry is then kept
                // with an empty installer.
                val installerPackageName = try {
                    context.packageManager.getInstallerPackageName(packageInfo.packageName)?:""
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    ""
                }
                packageMap[packageInfo.packageName] = installerPackageName
            }
            packageMap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A failed or empty query leaves the existing cache untouched.
        if (map!=null&&map.isNotEmpty()){
            PackageUtilsBelow11.savePackageList(context,map)
        }

        // Null means the query failed; the cache is not written in that case.
        return map
    }

    /**
     * 启动包intent，[packageName]应用包名
     */
    fun openLaunchIntent(context:Context,packageName: String): Boolean {
        try {
            return if (!TextUtils.isEmpty(packageName)) {
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                intent?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 发送intent market,[packageName]处理intent的应用包名,[pkName]目标包名
     */
    suspend fun startActivityForPackName(context:Context,packageName: String?, pkName: String?): Boolean {
        // With no target package, the market is skipped and the handler app itself is launched; a
        // null name becomes "" and gives false.
        return if (TextUtils.isEmpty(pkName)) {
            openLaunchIntent(context, packageName?:"")
        } else {
            try {
                val uri = Uri.parse("market://details?id=$pkName") //to get application market
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                // Limits the market intent to this app; otherwise any app handling the market
                // scheme may take it.
                if (!TextUtils.isEmpty(packageName)) {
                    marketIntent.setPackage(packageName)
                }
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The application context is used here, so the NEW_TASK flag above is required.
                AppManager.getContext().startActivity(marketIntent)
                true
            } catch (e: Exception) {
                // Any failure, including no app handling the URI, falls back to launching the
                // handler app.
                return openLaunchIntent(context,packageName?:"")
            }
        }
    }
}
