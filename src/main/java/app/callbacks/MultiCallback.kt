/*
 * Implements many single-method callback interfaces in one class, each method casting target to
 * what that callback needs, and onSuccess, onComplete, accept and then branching further on kind.
 * Task outcomes travel through onComplete, which forwards a successful result to a SuccessListener
 * target, and through then, which copies a result or exception onto a TaskResultSource or counts
 * down a latch. accept updates ad point presenters' views, a guide dialog or a fragment's fields
 * from a delivered value. Other methods forward refreshes, canvas drawing and rollouts
 * registration, and f saves an error report. A target of the wrong class throws
 * ClassCastException.
 */
package app.callbacks

import android.graphics.Canvas
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.reports.ReportStore
import app.task.mvp.AdPointAntiCheatView
import app.task.mvp.TaskAdPointView
import app.task.mvp.TaskListView
import ads.model.AdPointResponse
import ads.points.AdPointDetailPresenter
import ads.points.AdPointPresenter
import ads.points.AdPointStepPresenter
import callback.ResultCallback
import com.facebook.internal.FeatureManager
import com.facebook.login.LoginClient
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.callevex.app.cp.activity.CpRunningActivity
import consumer.ResultConsumer
import deferred.Deferred
import deferred.Provider
import dialog.GuideTaskDialog
import eventproxy.EventSourceProxy
import events.EventHandler
import events.EventSource
import events.PendingEventSource
import guide.GuideTaskInfo
import io.privonor.sdk.internal.h1_2
import io.privonor.sdk.internal.k2_2
import io.privonor.sdk.internal.t_2
import java.util.concurrent.CountDownLatch
import net.youmi.overseas.android.base.YoumiBaseFragment
import remoteconfig.RolloutsRegistry
import reportdata.ErrorReport
import rollouts.RolloutsSubscriber
import tasks.CompleteListener
import tasks.SuccessListener
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskResultSource
import topics.TopicSyncer
import transform.Transforms

// Callback for several listener types; kind selects the behaviour.
class MultiCallback(val target: Any, val kind: Int) :
    FeatureManager.a_2, LoginClient.c,
    Transforms.Transformer, CanvasCompat.CanvasOperation, EventSource, Deferred.Handler, TaskContinuation,
    SuccessListener, ResultCallback,
    SwipeRefreshLayout.OnRefreshListener, t_2.b_2, ResultConsumer, CompleteListener {

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 8 schedules a sync with argument 0 only when target.f() is true, the syncer's
            // store has a pending operation and syncScheduled, read under the syncer's lock, is
            // false.
            8 -> {
                val target = target as FirebaseMessaging
                val syncer = result as TopicSyncer
                if (target.f() && syncer.store.nextPendingOperation() != null) {
                    if (!synchronized(syncer) {
                            syncer.syncScheduled
                        } ) {
                        syncer.scheduleSync(0L)
                    }
                }
            }
            else -> RemoteConfigManager.a(target as com.google.firebase.perf.config.RemoteConfigManager, result as Boolean?)
        }
    }

    /**
     * kind is not consulted: the value is encoded by r_2.b.a, the string is logged, and its bytes
     * in charset a_2.b are returned.
     */
    override fun apply(value: Any?): Any? {
        (target as com.google.firebase.sessions.j_2).run {
            val encoded: String =
                com.google.firebase.sessions.r_2.b.a(value as com.google.firebase.sessions.q_2)
            Log.d("EventGDTLogger", "Session Event: $encoded")
            return encoded.toByteArray(kotlin.text.a_2.b)
        }
    }

    override fun onComplete(task: Task) {
        when (kind) {
            0 -> {
                (target as com.google.firebase.messaging.c.a_2).b.d(null)
            }
            else -> {
                val listener = target as SuccessListener
                // A failed task whose exception is null, such as one ended without an error, is
                // ignored; otherwise only the exception's message is passed to k2_2.f.
                if (task.isSuccessful) {
                    listener.onSuccess(task.result)
                } else if (task.exception != null) {
                    val message = task.exception?.message
                    k2_2.f(h1_2.b_4, message)
                }
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            13 -> {
                // value is only type-checked, so a value that is not an AdPointResponse throws
                // ClassCastException. The counter count grows by one and the string fields are reset
                // on every call.
                with(target as YoumiBaseFragment) {
                    value as AdPointResponse
                    count++
                    coordinate = ""
                    angle = ""
                    light = ""
                    magneticField = ""
                    orientation = ""
                    rotationVector = ""
                    uploaded = true
                }
            }
            15 -> {
                (target as GuideTaskDialog).let { dialog ->
                    val info = value as GuideTaskInfo?
                    if (info != null) {
                        dialog.step1Content.text = info.step1Text
                        dialog.step2Content.text = info.step2Text
                        dialog.step3Content.text = info.step3Text
                        dialog.clickTask.text = info.buttonText
                    }
                }
            }
            16 -> {
                with(target as AdPointDetailPresenter) {
                    val response = value as AdPointResponse
                    // Code 0 shows the config loading state and any other code shows the task list
                    // loading state.
                    if (response.code == 0) {
                        (view as TaskListView).showConfigLoading()
                    } else {
                        (view as TaskListView).showTaskListLoading()
                    }
                }
            }
            17 -> {
                with(target as AdPointStepPresenter) {
                    // Kind 17 and the final branch share one error path for different presenter
                    // and view types: the throwable is printed, reported under /v1/ad/success with
                    // an empty second argument, and passed to the view only while it is attached,
                    // so a detached view receives nothing.
                    val e = value as Throwable
                    e.printStackTrace()
                    reportError("/v1/ad/success", "", e.message)
                    if (isViewAttached) {
                        (view as AdPointAntiCheatView).getAdPointException(e.message)
                    }
                }
            }
            else -> {
                with(target as AdPointPresenter) {
                    val e = value as Throwable
                    e.printStackTrace()
                    reportError("/v1/ad/success", "", e.message)
                    if (isViewAttached) {
                        (view as TaskAdPointView).getAdPointException(e.message)
                    }
                }
            }
        }
    }

    override fun registerHandler(handler: EventHandler) {
        (target as EventSourceProxy).run {
            // Both steps hold the proxy's monitor; while the source is pending, the handler is
            // queued and also registered on that pending source.
            synchronized(this) {
                // Handlers are kept until the real source is available.
                if (source is PendingEventSource) {
                    pendingHandlers.add(handler)
                }
                source.registerHandler(handler)
            }
        }
    }

    override fun f(enabled: Boolean) {
        val source = target as String
        // Only when enabled is true is target parsed as an ErrorReport, and a report missing type
        // or timestamp is not written.
        if (enabled) {
            try {
                with(ErrorReport(source)) {
                    if (type != null && timestamp != null) {
                        ReportStore.writeReport(fileName, toString())
                    }
                }
            } catch (e: Exception) {
                // A report that cannot be built is not saved.
            }
        }
    }

    /**
     * Delegates the canvas operation to MaskableFrameLayout.a for the target layout.
     */
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    override fun then(task: Task): Any? {
        when (kind) {
            // Kind 6 counts the latch down whatever the task's outcome, so a waiting thread is
            // released on failure too.
            6 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                val resultSource = target as TaskResultSource
                // A failed task with a null exception leaves the result source unset; in every
                // case the method returns null.
                if (task.isSuccessful) {
                    resultSource.setResult(task.result)
                } else {
                    task.exception?.let { resultSource.setException(it) }
                }
            }
        }
        return null
    }

    override fun handle(provider: Provider) {
        with(target as RolloutsSubscriber) {
            (provider.get() as RolloutsRegistry).registerSubscriber(this)
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh gesture reloads the activity's data through its static helper.
        CpRunningActivity.callReloadData(target as CpRunningActivity)
    }
}
