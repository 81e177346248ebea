package com.callevex.app.cp.dialog

import android.animation.Animator
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Once the reveal has finished, the input takes the focus and the keyboard opens. Nothing happens
 * when the dialog was closed before that.
 */
class TestEditTextAnimatorListener(private val dialog: TestEditTextDialog) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled || !dialog.isShowing) return
        val input = dialog.binding?.inputEditText ?: return
        input.requestFocus()
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
