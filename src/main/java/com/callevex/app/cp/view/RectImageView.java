/*
 * An image view measured from its width alone. It inherits the 600 ms click lockout from
 * DelayedClickImageView. Its overrides of onDetachedFromWindow, onLayout and onSizeChanged only
 * call the superclass, and onDetachedFromWindow still releases the inherited timer.
 */
package com.callevex.app.cp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

/**
 * Description 矩形图片
 */
@Keep
public final class RectImageView extends DelayedClickImageView {

    public RectImageView(Context context) {
        super(context);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // The width spec is used for both dimensions, so the view is measured square.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height constraint is discarded. The width's mode and size bound both
        // dimensions, so a fixed layout height has no effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
