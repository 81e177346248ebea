/*
 * Shows a string as a toast from any thread, skipping null or empty text. Each call launches a
 * coroutine on GlobalScope, switches to the main dispatcher and builds the toast with the context
 * from BaseContext. On API 29 and below the short toast is only centered. Above that it gets its
 * own styled TextView as its view. The long toast never gets a custom view. showToast(text)
 * forwards to the extension for plain calls.
 */
@file:JvmName("StringTopKt")

package com.callevex.app.base.topfun

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.callevex.app.base.BaseContext
import com.callevex.app.base.R
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun String?.showToast() {
    if (this == null || this.isEmpty()) {
        return
    }
    // The caller returns before the toast is built, because Toast creation and show run on
    // Dispatchers.Main.
    GlobalScope.launch(CoroutineName("String-showToast")) {
        withContext(Dispatchers.Main) {
            val toast = Toast.makeText(BaseContext.getContext(), this@showToast, Toast.LENGTH_SHORT)
            // Up to Q (API 29) only the gravity changes. Newer versions take the custom view
            // branch.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                toast?.setGravity(Gravity.CENTER, 0, 0)
            } else {
                // The view has 10dp side padding and 4dp top and bottom padding, with 14dp white
                // text on the app_toast_tv_back drawable.
                val toastContainer = TextView(BaseContext.getContext())
                toastContainer.gravity = Gravity.CENTER
                toastContainer.setPadding(
                    DimensionUtils.dpToPx(10F),
                    DimensionUtils.dpToPx(4F),
                    DimensionUtils.dpToPx(10F),
                    DimensionUtils.dpToPx(4F)
                )
                toastContainer.setTextColor(ContextCompat.getColor(BaseContext.getContext(),R.color.white))
                toastContainer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // Adds 2dp of extra space between lines and keeps the view's current multiplier.
                toastContainer.setLineSpacing(DimensionUtils.dpToPxFloat(2F), toastContainer.getLineSpacingMultiplier())
                toastContainer.setBackgroundResource(R.drawable.app_toast_tv_back)
                toastContainer.setText(this@showToast)
                // Replacing the view makes the toast show this styled TextView instead of the
                // system layout.
                toast?.view = toastContainer
                toast?.setGravity(Gravity.CENTER, 0, 0)
            }
            toast?.show()
        }
    }

}

/**
 * Plain-call form of String?.showToast(). Its JVM name differs because the extension already
 * compiles to showToast(String), which Java callers reach as StringTopKt.showToast.
 */
@JvmName("showToastText")
fun showToast(text: String?) {
    text.showToast()
}

fun String?.showLongToast() {
    if (this == null || this.isEmpty()) {
        return
    }
    GlobalScope.launch(CoroutineName("String-showToastLong")) {
        withContext(Dispatchers.Main) {
            val toast = Toast.makeText(BaseContext.getContext(), this@showLongToast, Toast.LENGTH_LONG)
            // Only API 29 and below center the long toast. Newer versions keep the system
            // position.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                toast?.setGravity(Gravity.CENTER, 0, 0)
            }
            toast?.show()
        }
    }
}
