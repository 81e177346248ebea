package app.display

import android.content.Context

/**
 * Screen measures in pixels, read from the given context's resources.
 */
object DisplayUtils {

    /** Height of the system status bar, or 0 when the platform does not name one. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Peek height for a bottom sheet: the full screen height, so the whole sheet opens at once. */
    @JvmStatic
    fun getPeekHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
