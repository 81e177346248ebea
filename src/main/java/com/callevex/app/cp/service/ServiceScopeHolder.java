package com.callevex.app.cp.service;

import broadcast.ReceiverRegistry;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The state CpTimeService keeps while it runs. Its jobs live in ServiceScopeHolderTasks.kt.
 */
public final class ServiceScopeHolder {

    public Object config;
    public Job job;
    public Job updateJob;
    public Job timerJob;
    /** The job that waits for the offer app after the app goes to the back (see handStartWindow). */
    public Job startWindowJob;
    /** The job that waits for usage access and then offers a way back (see pollingBackAppNotification). */
    public Job pollingJob;
    public ReceiverRegistry receiverRegistry;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
}
