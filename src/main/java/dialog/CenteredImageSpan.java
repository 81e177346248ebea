/*
 * Draws an inline image centered vertically on its text line. getSize uses the drawable's right
 * bound as the span width. When font metrics are passed in, it also reshapes the line's ascent and
 * descent so the image's height is split evenly around the font's vertical center. draw then moves
 * the canvas so the image's middle lands on that same center, which it works out from the
 * baseline.
 */
package dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

// 使图片在文字行内垂直居中
public final class CenteredImageSpan extends ImageSpan {

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // Saving and later restoring keeps the translation from leaking into whatever is drawn
        // next on the same canvas.
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontDescentToBaseline = fmPaint.descent;
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // Example: baseline y=100, ascent -40, descent 10 gives fontHeight 50 and centerY
        // 100+10-25=85; a 30-pixel-tall image then gets transY 85-15=70.
        int centerY = y + fontDescentToBaseline - fontHeight / 2;
        int transY = centerY - (b.getBounds().bottom - b.getBounds().top) / 2;

        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect b = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            // The center here is relative to the baseline. With ascent -40 and descent 10 it is
            // -40+25=-15.
            int centerY = fmPaint.ascent + fontHeight / 2;
            // This is half the image height, not the full height. A 30-pixel image gives 15, so
            // the line becomes ascent -30 and descent 0 with the example font.
            int imgHeight = (b.bottom - b.top) / 2;

            fm.ascent = centerY - imgHeight;
            fm.top = fm.ascent;
            fm.descent = centerY + imgHeight;
            fm.bottom = fm.descent;
        }

        // The returned width equals the drawable width only when its bounds start at left 0.
        return b.right;
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    protected CenteredImageSpan() {
        super((Bitmap) null);
    }
}
