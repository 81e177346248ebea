/*
 * Rejection policy for a ThreadPoolExecutor that only logs an error; the rejected Runnable is
 * neither run nor rethrown.
 */
package com.callevex.app.cp.manager;

import logging.AppLog;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorRejectHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        AppLog.error("线程池错误");
    }
}
