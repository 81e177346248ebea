package com.callevex.app.cp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogNewUserRewardBinding
import com.callevex.app.cp.enpty.CpNewUserRewardData
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The new-user reward: the coins granted, what they are worth at newUserRate, and the smallest
 * amount that can be cashed out. Only the claim button closes it.
 */
class DialogNewUserRewardCp(context: CpMainActivity, data: CpNewUserRewardData) : ScopedDialog(context, R.style.app_dialog_animation) {
    var binding: AppDialogNewUserRewardBinding? = null

    /**
     * CpMainActivity reuses one instance for every reward task; a new value is shown on the next
     * show().
     */
    var data: CpNewUserRewardData = data

    /**
     * Back press and outside taps are ignored; only the claim button closes the dialog.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogNewUserRewardBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        viewService.confirmButton.setOnClickListener {
            cancel()
        }
    }

    /**
     * A missing reward shows 0 and a missing symbol shows none. The value line is hidden when the
     * rate is not a number, and the cash-out line when minExchange is empty.
     */
    fun setData() {
        val view = binding ?: return
        val symbol = data.symbol ?: ""
        val reward = data.newUserReward ?: 0
        view.rewardText.text = context.getString(R.string.cp_new_user_reward_coins, reward)
        val lines = ArrayList<String>()
        data.newUserRate?.toDoubleOrNull()?.let { rate ->
            // 500 coins at a rate of 0.005 are worth 2.50.
            val value = String.format(Locale.US, "%.2f", reward * rate)
            lines.add(context.getString(R.string.cp_new_user_reward_value, symbol, value))
        }
        data.minExchange?.takeIf { it.isNotEmpty() }?.let { minExchange ->
            lines.add(context.getString(R.string.cp_new_user_reward_min_exchange, symbol, minExchange))
        }
        view.messageText.text = lines.joinToString("\n")
        view.messageText.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun show() {
        super.show()
        setData()
        window!!.apply {
            val attributes = attributes
            if (attributes != null) {
                attributes.width = DimensionUtils.dpToPx(335f)
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.CENTER
                this.attributes = attributes
            }
            setWindowAnimations(R.style.app_dialog_animation)
        }
        // Marks the reward dialog as shown on IO, as DialogUserGetWithDrawCp does for its flag.
        // Nothing is written when no user is stored, and dismissal cancels the write.
        loadMainScope().launch(Dispatchers.IO) {
            val userData = SpManager.loadUserData()
            if (userData != null) {
                userData.newUserRewardDialog = true
                SpManager.refreshUserInfoData(userData)
            }
        }
    }
}
