package com.callevex.app.cp.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.callevex.app.cp.utils.loadJSONObject
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the Application that CpApplication hands over once, and the app-wide actions built on it.
 * Every member except init needs init to have run first.
 */
object AppManager {
    private const val LOGIN_ACTIVITY = "com.callevex.app.cp.activity.CpLoginActivity"


    private lateinit var application: Application

    /**
     * Called from CpApplication.onCreate.
     */
    fun init(app: Application) {
        application = app
    }

    /**
     * The Application itself, for callers that need the Application type.
     */
    @JvmStatic
    fun getInstance(): Application = application

    /**
     * The application context. It is not an Activity, so activities started from it need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @JvmStatic
    fun getContext(): Context = application

    /**
     * One pool for the whole app. ExecutorProvider builds a new pool on every call, so it is
     * called once here.
     */
    val executor: ThreadPoolExecutor by lazy { ExecutorProvider() }

    /**
     * True when the installed build is debuggable.
     */
    val isDebugLog: Boolean
        get() = (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Runs the init request again and suspends until UpDataManager reports whether it succeeded.
     */
    suspend fun refresh(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            UpDataManager.startServiceAppInfo { success ->
                // A resume after cancellation is ignored by the continuation.
                continuation.resume(success)
            }
        }
    }

    /**
     * Clears the stored user before returning, tells the backend in the background, and opens the
     * login screen as the only activity of a new task.
     */
    @JvmStatic
    fun logout() {
        GlobalScope.launch(CoroutineName("AppManager-logout")) {
            postLogOut(loadJSONObject())
        }
        // Blocks briefly so callers that continue after logout() already see no user.
        runBlocking { SpManager.logOutUser() }
        val intent = Intent().setClassName(getContext(), LOGIN_ACTIVITY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        getContext().startActivity(intent)
    }

    /**
     * Finishes every tracked activity. The process itself is left running.
     */
    @JvmStatic
    fun exitApp() {
        ActivityStackManager.finishAll()
    }

    /**
     * Moves the task of the current activity to the back, whatever activity is at its root. Does
     * nothing when no activity is current.
     */
    @JvmStatic
    fun moveTaskToBack() {
        ActivityStackManager.currentActivity?.get()?.moveTaskToBack(true)
    }
}
