package com.callevex.app.cp.adapter;

import androidx.annotation.Keep;

import app.callback.Function0;

import util.VoidResult;

@Keep
public final class DialogTestData {
    @Keep
    private String title;
    @Keep
    private Function0<VoidResult> callback;

    /**
     * Both values are null until their setters are called.
     */
    public final Function0<VoidResult> getCallback() {
        return this.callback;
    }

    public final void setCallback(Function0<VoidResult> function0) {
        this.callback = function0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
