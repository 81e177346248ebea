/*
 * Shows a medal reward dialog on a CpMainActivity whose look depends on medalLevel: levels at or
 * below one get the silver artwork and wording, and anything higher gets gold. onCreate inflates
 * the binding and sizes the medal image, then show sizes and centers the window. The confirm
 * button runs onSetListenerClick in the coroutine scope provided by ScopedDialog.
 */
package com.callevex.app.cp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppCpDialogMedalBinding
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.launch

class MedalDialog(context: CpMainActivity, val medalLevel: Long) : ScopedDialog(context, R.style.app_medal_dialog_animation) {
    private var binding: AppCpDialogMedalBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppCpDialogMedalBinding.inflate(layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        // The click work runs as a coroutine on loadMainScope(), whose scope and lifetime come
        // from ScopedDialog.
        binding?.confirmButton?.setOnClickListener {
            loadMainScope().launch {
                onSetListenerClick()
            }
        }
        // Shadows the field with a non-null local so the layout code below needs no safe calls; it
        // bails out if the field is null.
        val binding = binding ?: return
        // For example, medalLevel 0 or 1 takes this silver branch (113x113 dp image, 73 dp top
        // margin), while 2 or more takes the gold branch (145x105 dp image, 81 dp top margin).
        if (medalLevel <= 1) {
            val layoutParams = binding.medalImage.layoutParams
            layoutParams.width = DimensionUtils.dpToPx(113f)
            layoutParams.height = DimensionUtils.dpToPx(113f)
            // The top margin is set only when the image sits in a ConstraintLayout; otherwise only
            // the size changes.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin = DimensionUtils.dpToPx(73f)
            }
            binding.medalImage.layoutParams = layoutParams
            binding.medalImage.setImageResource(R.drawable.app_cp_icon_medal_2)
            // The template holds "xxx" where the badge name goes
            val congratsText = AppManager.getContext().getString(R.string.coins_as_xxx_badge_rewards).replace("xxx", AppManager.getContext().getString(R.string.silver), false)
            binding.titleText.text = congratsText
            // Level 1 here and level 2 in the gold branch pick which state the divider's
            // background drawable draws. A missing background is skipped.
            binding.dividerView.background?.also {
                it.setLevel(1)
            }
        } else {
            val layoutParams = binding.medalImage.layoutParams
            layoutParams.width = DimensionUtils.dpToPx(145f)
            layoutParams.height = DimensionUtils.dpToPx(105f)
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin = DimensionUtils.dpToPx(81f)
            }
            binding.medalImage.layoutParams = layoutParams
            binding.medalImage.setImageResource(R.drawable.app_cp_icon_medal_3)
            val congratsText = AppManager.getContext().getString(R.string.coins_as_xxx_badge_rewards).replace("xxx", AppManager.getContext().getString(R.string.gold), false)
            binding.titleText.text = congratsText
            binding.dividerView.background?.also {
                it.setLevel(2)
            }
        }
    }

    override fun show() {
        super.show()
        window!!.apply {
            val attributes = attributes
            if(attributes != null) {
                attributes.width = DimensionUtils.dpToPx(305f)
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.CENTER
                this.attributes = attributes
            }
            setWindowAnimations(R.style.app_medal_dialog_animation)
        }
    }
}
