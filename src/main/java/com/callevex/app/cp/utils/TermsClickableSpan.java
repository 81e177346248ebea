/*
 * Clickable span that opens the terms page in CpWebViewActivity when the marked text is tapped.
 * onClick ignores the tapped view and launches from AppManager's context. updateDrawState only
 * defers to ClickableSpan, so the text keeps the default link colour and underline.
 */
package com.callevex.app.cp.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.callevex.app.cp.activity.CpWebViewActivity;
import com.callevex.app.cp.manager.AppManager;

public final class TermsClickableSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
        Context context = AppManager.getContext ();
        CpWebViewActivity.Launcher.launch (context, "https://www.app.example/terms/index.html", true, null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState (ds);
    }
}
