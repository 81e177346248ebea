/*
 * Shows a full-screen reward popup for a ShowMoneyData that cannot be cancelled. The title shows
 * "+" plus loadAllMoney(). A coupon row appears only when cashCoupon is nonzero, and the extra
 * label appears only when amountText parses to a positive number. Type 3 also builds a styled
 * message with an inline image and colored tail, and swaps the action text. Dismissing cancels
 * animatorSet first, and every show stretches the window, applies the animation style and triggers
 * CpService.startServiceUpdateUserInfo.
 */
package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogMoneyBinding
import com.callevex.app.cp.room.enpty.ShowMoneyData
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.view.DelayedClickTextView

class MoneyRewardDialog constructor(
    context: CpMvpActivity<*>,
    ivIcon: ImageView?,
    doneBtn: DelayedClickTextView?,
    private val moneyData: ShowMoneyData,
    private val amountText: String?, private val type: Int
) : ScopedDialog(context, R.style.MoneyDialogAnimation) {

    val onResult: ((Boolean) -> Unit)? = null

    private var binding: AppDialogMoneyBinding? = null
    var pointF = Rect()
    val animatorSet: AnimatorSet? = AnimatorSet()


    /**
     * Cancels animatorSet ahead of super.dismiss so no animation keeps running once the dialog
     * closes.
     */
    override fun dismiss() {
        animatorSet?.cancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogMoneyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.actionText?.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false) //点击外部取消
        // With outside taps and back both disabled, the action button's dismiss call is the only
        // way to close the dialog.
        setCancelable(false)
        // type 3: link text with an inline icon and a highlighted tail
        if (3 == type) {
            val text = context.getString(R.string.kol_link_content)
            val text1 = context.getString(R.string.kol_link_youtuber)
            val spannableStringBuilder = SpannableStringBuilder(text + text1)
            val imageSpan =
                ImageSpan(context, 2131623969, 1)
            // The image span covers only the last character of text: with a 20-character text it
            // spans [19, 20), so that character is drawn as the image.
            val textImageSpan = text.length - 1
            spannableStringBuilder.setSpan(
                imageSpan,
                textImageSpan,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            // The color span covers exactly the appended text1: with a total length of 30 and
            // text1 length 8 it spans [22, 30).
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        com.callevex.app.cp.R.color.app_dialog_coins_available_color
                    )
                ),
                spannableStringBuilder.length - text1.length,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            binding?.messageText?.text = spannableStringBuilder


            binding?.titleText?.text =
                "+" + moneyData.loadAllMoney()
            binding?.actionText?.text =
                context.getString(2131820891)
        } else {
            binding?.titleText?.text =
                "+" + moneyData.loadAllMoney()
        }

        //优惠券
        val cashCoupon = moneyData.cashCoupon
        // Zero hides the coupon row; any other value, negatives included, shows it with a "+"
        // prefix, so 5 shows "+5".
        if (cashCoupon == 0) {
            binding?.couponLayout?.setVisibility(View.GONE)
        } else {
            binding?.couponLayout?.setVisibility(View.VISIBLE)
            binding?.couponText?.text = "+" + cashCoupon
        }
        // A null or non-numeric amountText becomes 0.0 and hides extraText; "0.5" shows it, while
        // "0" or "abc" hide it.
        val money = amountText?.toDoubleOrNull() ?: 0.0
        binding?.extraText?.visibility = if (money > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
            window!!.attributes = attributes
        }
        window!!.setWindowAnimations(R.style.MoneyDialogAnimation)
        // Runs on every show call, after the window has been displayed and styled.
        CpService.startServiceUpdateUserInfo()
    }
}
