/*
 * Shows a reward dialog whose digit columns roll to spell out the multiple from a ShowMoneyData.
 * Type 0 hides the first column and uses three, while any other type uses all four. onCreate fills
 * the texts, builds the columns and launches one coroutine that scrolls them in order after a
 * pause. The confirm button cancels that coroutine and dismisses, and dismiss also cancels the
 * value animator.
 */
package com.callevex.app.cp.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogDoubleRewardBinding
import com.callevex.app.cp.room.enpty.ShowMoneyData
import com.callevex.app.cp.service.CpService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DoubleRewardDialog(
    context: CpMvpActivity<*>,
    val type: Int,
    val moneyData: ShowMoneyData
) : ScopedDialog(context, R.style.dialog_translation_anim) {
    var binding: AppDialogDoubleRewardBinding? = null
    var animator: ValueAnimator? = null
    override fun show() {
        super.show()
        window!!.apply {
            attributes?.apply {
                // In window layout params -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog
                // spans the screen width and fits its content height.
                width = -1
                height = -2
                gravity = Gravity.CENTER
                setAttributes(this)
            }
            setWindowAnimations(R.style.dialog_translation_anim)
        }
    }

    override fun dismiss() {
        animator?.cancel()
        super.dismiss()
    }

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = AppDialogDoubleRewardBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.getRoot())
        // The back key and outside touches leave it open, so the confirm button is the shown way
        // to close it.
        setCancelable(false)

        animator = ValueAnimator.ofFloat(1f, 0f, 1f).apply {
            duration = 800
            interpolator = OvershootInterpolator()
        }

        binding?.messageText?.text = moneyData.money.toString()
        binding?.titleText?.text = if (type == 0) {
            context.getString(R.string.app_reward)
        } else {
            context.getString(R.string.app_double_reward)
        }
        // A null multiple falls back to "0.0", whose digits [0, 0] send every column to 0.
        val muti = moneyData.multiple ?: "0.0"
        if (type == 0) {
            binding?.scrollFirst?.isVisible = false
            binding?.scrollSecond?.let { it.initAdapter(it.createList(3)) }
            binding?.scrollThird?.let { it.initAdapter(it.createList(3)) }
            binding?.scrollFourth?.let { it.initAdapter(it.createList(2)) }
            // Cancelling first stops an earlier roll from still driving the columns; if
            // loadMainScope returns null, no roll starts.
            loadJob?.cancel()
            loadJob = loadMainScope()?.launch {
                // roll each digit column to the matching digit of the multiple
                val digits = muti.filter { it.isDigit() }.map { it.digitToInt() }
                delay(1500L)
                binding?.scrollSecond?.smoothScrollToPosition(digits.getOrElse(0) { 0 })
                delay(5L)
                binding?.scrollThird?.smoothScrollToPosition(digits.getOrElse(1) { 0 })
                delay(5L)
                binding?.scrollFourth?.smoothScrollToPosition(digits.getOrElse(2) { 0 })
            }

        } else {
            binding?.scrollFirst?.isVisible = true
            binding?.scrollFirst?.let { it.initAdapter(it.createList(3)) }
            binding?.scrollSecond?.let { it.initAdapter(it.createList(3)) }
            binding?.scrollThird?.let { it.initAdapter(it.createList(3)) }
            binding?.scrollFourth?.let { it.initAdapter(it.createList(2)) }
            loadJob?.cancel()
            loadJob = loadMainScope()?.launch {
                // roll each digit column to the matching digit of the multiple
                val digits = muti.filter { it.isDigit() }.map { it.digitToInt() }
                delay(1500L)
                binding?.scrollFirst?.smoothScrollToPosition(digits.getOrElse(0) { 0 })
                delay(5L)
                binding?.scrollSecond?.smoothScrollToPosition(digits.getOrElse(1) { 0 })
                delay(5L)
                binding?.scrollThird?.smoothScrollToPosition(digits.getOrElse(2) { 0 })
                delay(15L)
                // With "2.35" there is no fourth digit, so getOrElse sends this column to 0 after
                // the first three land on 2, 3 and 5.
                binding?.scrollFourth?.smoothScrollToPosition(digits.getOrElse(3) { 0 })
            }
        }
        // Cancelling before dismiss stops any scrolls still waiting on their delays.
        binding?.confirmButton?.setOnClickListener {
            loadJob?.cancel()
            dismiss()
        }

        // Runs on every creation of the dialog, whichever type it shows.
        CpService.startServiceUpdateUserInfo()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
