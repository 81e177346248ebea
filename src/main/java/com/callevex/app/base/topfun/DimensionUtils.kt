package com.callevex.app.base.topfun

import android.util.TypedValue
import com.callevex.app.base.BaseContext

/**
 * dp to px with the display metrics of the application context, not of any one activity.
 */
object DimensionUtils {

    /**
     * Rounded to the nearest whole pixel.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        return Math.round(dpToPxFloat(dp))
    }

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float {
        val metrics = BaseContext.getContext().resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }
}
