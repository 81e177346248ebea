package com.callevex.app.cp.manager;

import com.google.android.play.core.integrity.m0_2;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * This handler never runs or requeues the task and throws nothing itself.
 */
public final class ExecutorRejectHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        m0_2.r("线程池错误");
    }
}
