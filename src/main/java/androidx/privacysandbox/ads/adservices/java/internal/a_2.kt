/*
 * Implements one callback object that serves many listener interfaces. Each override casts the
 * captured target and extra to the types it expects and works on them, so whoever builds an
 * instance must pass objects matching the interface it will be called through; a mismatch fails at
 * the cast with a ClassCastException. Only accept and then read kind to choose a branch, and the
 * other overrides ignore it. Results go back either as return values (then, apply, execute,
 * attachCompleter) or through calls into the target, such as presenter views, error reporters and
 * a failure callback.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.garmeza.BasePresenter
import base.SnapReporter

import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.common.api.ApiException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.b_2
import com.google.gson.Gson

import download.FileDownload

import inject.Deferred
import inject.Provider

import io.privonor.protection.PrivonorProtectionException
import io.privonor.protection.m_2

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.g0_2

import net.youmi.overseas.android.base.YoumiBaseActivity
import net.youmi.overseas.android.mvp.model.TaskRecordListEntity

import persistence.EventStore

import presenter.AdListPresenter
import ads.points.AdPointPresenter
import presenter.TaskRecordPresenter

import processing.Processor

import report.ErrorReporter
import report.EventDispatcher

import requests.RequestDeduplicator

import response.ApiResponse

import rx.ResultConsumer

import scheduling.WorkScheduler

import synchronization.Guard

import transport.TransportContext

import v4.FailureListener
import v4.PendingTask
import v4.TaskContinuation

import view.AdDetailView
import view.AdListView
import app.task.mvp.TaskRecordView

/**
 * Shared callback whose behaviour is chosen by [kind] and which works on the captured [target] and [extra].
 */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    FileDownload.Callback, Processor.Listener, Guard.CriticalSection<Any?>, EventStore.Function<Any?, Any?>,
    Deferred.Handler<Any?>,
    TaskContinuation<Any?, Any?>, FailureListener, ResultConsumer<Any?> {

    /**
     * Records the fetch outcome in the handler's metadata g. On success it writes status -1 and
     * the time taken from the extra Date, holding the lock metadata.b. On failure a throttling
     * exception calls g() and any other exception calls f(). A failed task whose exception is null
     * changes nothing.
     */
    private fun onFetchResult(task: PendingTask<Any?>) {
        val configFetchHandler = target as ConfigFetchHandler
        val date = extra as Date
        if (task.isSuccessful) {
            val metadata: b_2 = configFetchHandler.g
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    configFetchHandler.g.g()
                } else {
                    configFetchHandler.g.f()
                }
            }
        }
    }

    /**
     * Both the file and the model from extra are stored on the handler before its pending runnable
     * h runs, so the runnable sees both fields already set; if h is null the values are only
     * stored.
     */
    override fun onComplete(modelFile: File) {
        val taskHandler = target as ModelManager.a_2
        val model = extra as com.facebook.appevents.ml.a_2
        taskHandler.g = model
        taskHandler.f = modelFile
        val runnable = taskHandler.h
        if (runnable != null) {
            runnable.run()
        }
    }

    /**
     * Kinds 9 and 10 report a Throwable to the same path through different owners, 11 handles an
     * ApiResponse, and 12 and 13 report a Throwable and then update an attached view; any other
     * kind reports the list in extra through the dispatcher, with no path.
     */
    override fun accept(value: Any?) {
        when (kind) {
            9 -> {
                val timer = target as YoumiBaseActivity.d
                val map = extra as HashMap<*, *>
                val error = value as Throwable
                error.printStackTrace()
                val json = Gson().toJson(map)
                val message = error.message
                timer.`this$0`.O("/v1/dev/snap", json, message)
            }
            10 -> {
                val reporter = target as SnapReporter
                val map = extra as HashMap<*, *>
                val error = value as Throwable
                error.printStackTrace()
                val json = Gson().toJson(map)
                val message = error.message
                reporter.host.reportError("/v1/dev/snap", json, message)
            }
            11 -> {
                val presenter: BasePresenter = target as TaskRecordPresenter
                val map = extra as HashMap<*, *>
                val response = value as ApiResponse
                // Code 0 means success. For example, code 0 with an attached view shows the record
                // list, while any other code is reported using the formatted code and message and
                // is then passed to the view.
                if (response.code == 0) {
                    // Views are touched only while the presenter is attached, so a detached
                    // presenter still reports errors but drops the UI update.
                    if (presenter.isViewAttached()) {
                        (presenter.view as TaskRecordView)
                            .showTaskRecordListSuccess((response.data as TaskRecordListEntity).taskEntityList)
                    }
                } else {
                    presenter.reportError(
                        "/v1/task_records", Gson().toJson(map),
                        BasePresenter.formatError(response.code, response.message)
                    )
                    if (presenter.isViewAttached()) {
                        (presenter.view as TaskRecordView).showTaskRecordListError(response.code)
                    }
                }
            }
            12 -> {
                val presenter: BasePresenter = target as AdListPresenter
                val map = extra as HashMap<*, *>
                val error = value as Throwable
                Log.e("youmiGarmeZa", "[RxJava Error:] " + error.message)
                presenter.reportError("/v1/ads", Gson().toJson(map), error.message)
                error.printStackTrace()
                if (presenter.isViewAttached()) {
                    (presenter.view as AdListView).showNetErrDialog()
                }
            }
            13 -> {
                val presenter: BasePresenter = target as AdPointPresenter
                val map = extra as HashMap<*, *>
                val error = value as Throwable
                error.printStackTrace()
                presenter.reportError("/v1/ads/detail", Gson().toJson(map), error.message)
                if (presenter.isViewAttached()) {
                    val detailView = presenter.view as AdDetailView
                    error.message
                    detailView.showDetailError()
                }
            }
            else -> {
                val reporter: ErrorReporter = target as EventDispatcher
                val list = extra as ArrayList<*>
                val error = value as Throwable
                error.printStackTrace()
                reporter.reportError(Gson().toJson(list), error.message)
            }
        }
    }

    /**
     * Returns whether any event row exists for the transport context. A context with no stored id
     * gives false without running the query; otherwise LIMIT 1 stops at the first matching row,
     * and the cursor result is cast to Boolean.
     */
    override fun apply(supportSQLiteDatabase: Any?): Any? {
        val eventStore = target as EventStore
        val transportContext = extra as TransportContext
        val database = supportSQLiteDatabase as SQLiteDatabase
        val contextId = EventStore.getTransportContextId(database, transportContext)
        return if (contextId == null) false
        else EventStore.tryWithCursor(
            eventStore.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            androidx.constraintlayout.core.state.c(17)
        ) as Boolean
    }

    /**
     * Hands the completer to CoroutineAdapterKt.a together with the captured target and extra. As
     * Resolver defines, the returned value serves as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(target as g0_2, extra, completer)
    }

    /**
     * Fans one provider out to two handlers, first target and then extra; if the first throws, the
     * second is not called.
     */
    override fun handle(provider: Provider<Any?>) {
        val first = target as Deferred.Handler<Any?>
        val second = extra as Deferred.Handler<Any?>
        first.handle(provider)
        second.handle(provider)
    }

    /**
     * The batch loaded for the captured context from the scheduler's event store becomes the
     * critical section's result.
     */
    override fun execute(): Any? {
        val scheduler = target as WorkScheduler
        val transportContext = extra as TransportContext
        return scheduler.eventStore.loadBatch(transportContext)
    }

    /**
     * Both branches return the incoming task unchanged, so this continuation only adds side
     * effects. Kind 6 drops the key from the pending map, and any other kind records the fetch
     * result.
     */
    override fun then(task: PendingTask<Any?>): Any? {
        when (kind) {
            6 -> {
                val deduplicator = target as RequestDeduplicator
                val key = extra as String
                // The key is removed while the deduplicator's own monitor is held.
                synchronized(deduplicator) {
                    deduplicator.pendingRequests.remove(key)
                    return task
                }
            }
            else -> {
                onFetchResult(task)
                return task
            }
        }
    }

    /**
     * protection.g is released first, whatever the exception is, and then the error is logged with
     * the device info and forwarded to the callback.
     */
    override fun onFailure(exception: Exception) {
        val protection = target as m_2
        val callback = extra as m_2.a_2
        protection.g.release()
        val deviceInfo = protection.b
        // An ApiException is wrapped with its status code in the message; for example, status 7
        // gives "Status code: 7 Message: ..." before the text. Other exceptions are passed on as
        // they are.
        if (exception is ApiException) {
            val str = "prepare integrity token api error, Status code: " + exception.statusCode + " Message: " +
                exception.message
            val privonorProtectionException = PrivonorProtectionException(str, exception)
            io.privonor.protection.g_2.c("integrity token error", deviceInfo, privonorProtectionException)
            callback.a(privonorProtectionException)
        } else {
            io.privonor.protection.g_2.c("integrity token error", deviceInfo, exception)
            callback.a(exception)
        }
    }
}
