/*
 * Coil transformation that crops a bitmap to a circle. It draws an opaque disc on a square canvas
 * sized to the shorter side, then draws the source centered over it with SRC_IN, so only pixels
 * inside the disc remain. Equality and the hash code depend only on the class, so all instances
 * count as the same transformation.
 */
package com.callevex.app.cp.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class CircleCropTransformation : Transformation {
    /**
     * The key is the fixed class name, so cached results are shared across instances.
     */
    override val cacheKey: String = CircleCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSize = min(input.width, input.height)
        val cx = minSize / 2f
        val cy = cx
        val radius = cx
        // Example: a 200x100 input gives a 100x100 output with a disc of radius 50.
        val output = Bitmap.createBitmap(minSize, minSize, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawCircle(cx, cy, radius, paint)
        // SRC_IN keeps source pixels only where the disc was already drawn.
        paint.xfermode = srcInXfermode
        // The destination rect keeps the input at full size and centered. For 200x100 it spans x
        // from -50 to 150, and the canvas clips the overflow.
        canvas.drawBitmap(
            input, null, RectF(
                cx - input.width / 2f, cy - input.height / 2f,
                cx + input.width / 2f, cy + input.height / 2f
            ), paint
        )
        return output
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return CircleCropTransformation::class.java.hashCode()
    }

    private companion object {
        val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
