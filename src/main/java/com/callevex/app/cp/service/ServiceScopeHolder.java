package com.callevex.app.cp.service;

import e8.c;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.h1_2;
import kotlinx.coroutines.internal.d_2;
import kotlinx.coroutines.v1_2;

public final class ServiceScopeHolder {

    public c config;
    public v1_2 job;
    public v1_2 updateJob;
    public h1_2 timerJob;
    public final d_2 scope = c0_2.b ();
}
