package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.callevex.app.base.topfun.DimensionUtils

/**
 * The reveal of TestEditTextDialog's content out of the pressed view [rect], posted once the content
 * has been laid out.
 */
class TestEditTextReveal(private val dialog: TestEditTextDialog, private val rect: Rect) : Runnable {
    override fun run() {
        val content = dialog.binding?.contentLayout
        if (content != null) {
          val visibleRect = Rect()
          content.getGlobalVisibleRect(visibleRect)
          // Offsets that move the content from the anchor rect to its own position.
          dialog.offsetY = (rect.bottom - visibleRect.bottom).toFloat()
          val left = rect.left
          // Lines up the horizontal centres: anchor left 100 and width 200 give centre 200, and
          // visible left 50 and width 300 also give centre 200, so offsetX is 0.
          dialog.offsetX =
              (rect.width() / 2 + left - visibleRect.width() / 2 - visibleRect.left).toFloat()
          dialog.startRadius = DimensionUtils.dpToPx(10.0f).toFloat()
          val width = content.width
          val height = content.height
          val d = 2.0
          val pow = Math.pow(width.toDouble(), d)
          // The end radius is half the diagonal: width 300 and height 400 give sqrt(90000 +
          // 160000) = 500, so the radius is 250.
          dialog.endRadius = Math.sqrt(Math.pow(height.toDouble(), d) + pow).toFloat() * 0.5f
          // A running set is cancelled before it is replaced, so the old and new animations never
          // drive the same view at once.
          if (dialog.animatorSet?.isRunning == true) {
            dialog.animatorSet?.cancel()
          }
          dialog.animatorSet = null
          dialog.animatorSet = AnimatorSet().apply {
            addListener(TestEditTextAnimatorListener(dialog))
          }
          val centerX = width / 2
          val centerY = height / 2
          val revealAnimator = ViewAnimationUtils.createCircularReveal(
              content, centerX, centerY, dialog.startRadius, dialog.endRadius)
          revealAnimator.interpolator = DecelerateInterpolator()
          revealAnimator.setDuration(600L)
          val startRadius = dialog.startRadius
          // Start and end radius are equal, so the content stays clipped to the small circle for
          // the whole move.
          val holdAnimator =
              ViewAnimationUtils.createCircularReveal(content, centerX, centerY, startRadius, startRadius)
          holdAnimator.setDuration(600L)
          holdAnimator.addListener(AlphaAnimatorListener(content))
          val translateY = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, dialog.offsetY, 0.0f)
          translateY.interpolator = OvershootInterpolator()
          translateY.setDuration(600L)
          val translateX = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, dialog.offsetX, 0.0f)
          translateX.interpolator = DecelerateInterpolator()
          translateX.setDuration(600L)
          val moveSet = AnimatorSet()
          moveSet.playTogether(translateY, translateX)
          moveSet.setDuration(600L)
          // The hold and the move play together, and the reveal starts only after both finish.
          dialog.animatorSet?.play(holdAnimator)?.with(moveSet)?.before(revealAnimator)
          dialog.animatorSet?.start()
        }
    }
}
