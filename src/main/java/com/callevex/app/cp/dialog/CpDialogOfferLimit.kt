/*
 * Shows a non-cancelable dialog whose look depends on the type it is built with. onCreate inflates
 * the binding, applies the type through setType and wires two tap targets. Each target dismisses
 * the dialog and then reports true or false to the optional callback. show sizes and centres the
 * window only after the base show has created it.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogOfferLimitBinding
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.launch

/**
 * The callback gets true when actionText is tapped and false when iconImage is tapped; it may be
 * null.
 */
class CpDialogOfferLimit(
    val activity:CpMainActivity,
    val type: Int,
    val callback: ((Boolean) -> Unit)?
) :
    Dialog(activity, R.style.AppTheme_Dialog) {

    companion object{
        /**
         * Zero matches no branch in setType, so the views keep their layout defaults.
         */
        const val NO_TYPE = 0
    }

    /**
     * This stays null until onCreate, so a setType call before then changes nothing.
     */
    var binding: AppDialogOfferLimitBinding? = null

    /**
     * Null or any value other than 1 or 2 leaves the views as they are; it can be called again
     * later to switch variants.
     */
    fun setType(type: Int?){
        when (type) {
            1 -> {
                binding?.titleText?.visibility = View.GONE
                binding?.priceText?.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.white))
                var text = AppManager.getContext().getString(R.string.lifetime_coins_reach_xxx)
                // The type 1 text is set only after the init data loads, so priceText updates a
                // moment after the dialog appears.
                activity.lifecycleScope.launch {
                    try {
                        val data = SpManager.loadInitData()
                        // If the init data or cparam is missing, the amount shown becomes "0".
                        val cParam = data?.cparam?.value() ?: "0"
                        // The string resource carries "600" as a placeholder for the configured amount
                        text = text.replace("600",cParam,false)
                        binding?.priceText?.text = text
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                binding?.titleText?.visibility = View.VISIBLE
                binding?.priceText?.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.color_F09F44))
                binding?.priceText?.text = AppManager.getContext().getString(R.string.bonus_offer_price)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogOfferLimitBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // This runs after setContentView because setType reaches the views through binding.
        setType(type)
        binding?.actionText?.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
        binding?.iconImage?.setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        // Back presses and outside taps are ignored, so the dialog closes only through the two tap
        // targets.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        // The window attributes are changed after super.show so they apply to the shown window:
        // 335dp wide, content height, centred.
        val attributes = window!!.attributes
        if (attributes != null) {
            attributes.width = DimensionUtils.dpToPx(335f)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window!!.attributes = attributes
        }
        window!!.setWindowAnimations(R.style.AppTheme_Dialog)
    }
}
