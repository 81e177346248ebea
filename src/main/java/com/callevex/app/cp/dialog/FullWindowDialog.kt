/*
 * Shows a centered dialog 335 dp wide whose confirm button pulses while it is visible. show sizes
 * the window and starts an endlessly repeating scale animation, and dismiss cancels and drops that
 * animation so the next show builds a new one. The close button only dismisses, while the confirm
 * button dismisses and then reports true through resultListener.
 */
package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogFullwindowBinding
import kotlinx.coroutines.launch

class FullWindowDialog( context: Activity,
    val resultListener: (Boolean) -> Unit
) : ScopedDialog(context, R.style.dialog_full_window) {

    private var binding: AppDialogFullwindowBinding? = null

    override fun show() {
        super.show()
        window!!.apply {
            attributes?.apply {
                width = DimensionUtils.dpToPx(335f)
                // -2 is WRAP_CONTENT, so the height follows the layout.
                height = -2
                gravity = Gravity.CENTER
                setAttributes(this)
            }
            setWindowAnimations(R.style.dialog_full_window)
        }
        this.loadMainScope()?.launch {
            // pulse the confirm button
            val button = binding?.confirmButton ?: return@launch
            val scaleX = ObjectAnimator.ofFloat(button, "scaleX", 1f, 1.1f, 1f)
            val scaleY = ObjectAnimator.ofFloat(button, "scaleY", 1f, 1.1f, 1f)
            // Both scales go 1 to 1.1 and back each second and repeat until dismiss cancels the
            // set.
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatCount = ValueAnimator.INFINITE
            if (animatorSet == null) animatorSet = AnimatorSet()
            animatorSet?.playTogether(scaleX, scaleY)
            animatorSet?.duration = 1000L
            animatorSet?.start()
        }
    }

    override fun dismiss() {
        animatorSet?.cancel()
        animatorSet = null
        super.dismiss()
    }

    private var animatorSet:AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = AppDialogFullwindowBinding.inflate(layoutInflater)
        this.binding = inflate
        setContentView(inflate.getRoot())
    binding?.closeButton?.setOnClickListener{
            dismiss()
    }
    binding?.confirmButton?.setOnClickListener{
            // The listener runs after dismiss, so it sees the dialog already closed.
            dismiss()
            resultListener.invoke(true)
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
