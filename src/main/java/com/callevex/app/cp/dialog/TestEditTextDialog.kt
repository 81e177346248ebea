package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogTestEdittextBinding

/**
 * Debug text input opened by a long press on the Mine tab. The content grows out of the pressed
 * view (TestEditTextReveal) and the action button tells the callback whether any text was
 * typed (CpMineFragment.showTestDialog opens the test menu only then).
 */
class TestEditTextDialog(activity: Activity, private val anchor: View, private val callback: (Boolean) -> Unit) : Dialog(activity, R.style.app_dialog_animation) {
    var binding: AppDialogTestEdittextBinding? = null

    /**
     * Filled in by TestEditTextReveal before each reveal: the move from the anchor to the
     * content's own place, and the reveal radius from a small circle to half the diagonal.
     */
    var offsetX = 0f
    var offsetY = 0f
    var startRadius = 0f
    var endRadius = 0f
    var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogTestEdittextBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        // The window fills the screen so that global coordinates here match the anchor's; a tap
        // outside the content closes the dialog.
        viewService.rootView.setOnClickListener {
            cancel()
        }
        viewService.actionText.setOnClickListener {
            callback(viewService.inputEditText.text.isNotEmpty())
            cancel()
        }
    }

    override fun show() {
        super.show()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val content = binding?.contentLayout ?: return
        // The content stays transparent until the animation starts (AlphaAnimatorListener).
        content.alpha = 0f
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        // Posted so the content has been laid out when its size and position are read.
        content.post(TestEditTextReveal(this, rect))
    }

    override fun dismiss() {
        animatorSet?.cancel()
        animatorSet = null
        super.dismiss()
    }
}
