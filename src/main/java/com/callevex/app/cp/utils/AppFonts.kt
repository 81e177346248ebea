/*
 * Loads three bundled typefaces once, on first access to the object, through AppManager's context;
 * any font resource that cannot be loaded is replaced with the default typeface.
 */
package com.callevex.app.cp.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.callevex.app.cp.R
import com.callevex.app.cp.manager.AppManager

object AppFonts {
    val primaryFont: Typeface = ResourcesCompat.getFont(AppManager.getContext(), R.font.hmt_semi_bold)
        ?: Typeface.DEFAULT
    val secondaryFont: Typeface = ResourcesCompat.getFont(AppManager.getContext(), R.font.toub_bold)
        ?: Typeface.DEFAULT
    val mediumFont: Typeface = ResourcesCompat.getFont(AppManager.getContext(), R.font.shatt)
        ?: Typeface.DEFAULT
}
