/*
 * Plain holder for a row's title text and a no-argument Kotlin callback; @Keep on the class and
 * both fields stops shrinkers from renaming or removing them.
 */
package com.callevex.app.cp.adapter;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Keep
public final class DialogTestData {
    @Keep
    private String title;
    @Keep
    private Function0<Unit> callback;

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final void setCallback(Function0<Unit> function0) {
        this.callback = function0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
