/*
 * Builds each TextView a ViewSwitcher shows: one white line in the app's primary font, cut with an
 * ellipsis at the end when too long.
 */
package com.callevex.app.cp.dialog

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.utils.AppFonts

class TextViewFactory(private val owner: DialogGetDoubleHintCp) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        val textView = TextView(owner.context)
        // Sized in dp, not sp, so the text ignores the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        // Padding is 32 dp left, 8 top, 17 right and 8 bottom, converted to pixels.
        textView.setPadding(DimensionUtils.dpToPx(32f),DimensionUtils.dpToPx(8f),DimensionUtils.dpToPx(17f),DimensionUtils.dpToPx(8f))
        textView.setTextColor(Color.WHITE)
        textView.typeface = AppFonts.primaryFont
        return textView
    }
}
