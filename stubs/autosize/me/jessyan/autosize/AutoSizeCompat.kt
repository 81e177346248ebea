// Stand-in for AndroidAutoSize's AutoSizeCompat (the library is served by no registry here): it
// scales the density of the given resources so that a design width of 360dp fills the screen's
// width, the adaptation the app asks for on every getResources().
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    private const val DESIGN_WIDTH_DP = 360f

    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val metrics = resources.displayMetrics
        val width = minOf(metrics.widthPixels, metrics.heightPixels)
        if (width <= 0) return
        val density = width / DESIGN_WIDTH_DP
        val scaledDensity = density * resources.configuration.fontScale
        if (metrics.density == density && metrics.scaledDensity == scaledDensity) return
        metrics.density = density
        metrics.scaledDensity = scaledDensity
        metrics.densityDpi = (density * 160).toInt()
    }
}
