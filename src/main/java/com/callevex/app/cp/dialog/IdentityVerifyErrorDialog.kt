/*
 * Shows a 335dp-wide error dialog with a retry button and a close button, and starts a loading job
 * when it is created. Because canRetry is fixed at true, the confirm button is visible and the
 * message text is hidden. A retry click launches openWebView in loadMainScope. addErrorMessage can
 * later replace the content area with one styled line of text; it has no effect before onCreate
 * has set binding.
 */
package com.callevex.app.cp.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppAcDialogRenzhengErrorBinding
import com.callevex.app.cp.utils.AppFonts
import com.callevex.app.cp.view.CpDotTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IdentityVerifyErrorDialog(private val context: Context) : ScopedDialog(context, R.style.dialog_style_common_transparent)
{
	private val canRetry = true
	var binding: AppAcDialogRenzhengErrorBinding? = null
	/**
	 * Volatile, so a check on one thread sees a job that was assigned on another.
	 */
	@Volatile
	private var loadJob: Job? = null
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val itemView = layoutInflater.inflate(R.layout.app_ac_dialog_renzheng_error, null, false)
		binding = AppAcDialogRenzhengErrorBinding.bind(itemView)
		setContentView(binding?.root!!)
		binding?.apply {
			//根据是否可重试，设置底部按钮是否显示
			confirmButton.visibility = if (canRetry) View.VISIBLE else View.INVISIBLE
			messageText.visibility = if (!canRetry) View.VISIBLE else View.GONE
			confirmButton.setOnClickListener { onRetryClicked(this@IdentityVerifyErrorDialog) }
			closeButton.setOnClickListener { cancel() }
		}
		setCancelable(true)
		// Outside taps do not close the dialog, but the back key still cancels it.
		setCanceledOnTouchOutside(false)
		// Skips the launch while an earlier job is still active, so creating the content again
		// does not start a second load.
		if (loadJob?.isActive != true) {
			loadJob = loadMainScope().launch { loadData() }
		}
	}

	companion object
	{
		private fun onRetryClicked(dialog: IdentityVerifyErrorDialog) {
			if (dialog.canRetry)
			{
				dialog.loadMainScope().launch { dialog.openWebView()
				}
			}
		}
		fun addErrorMessage(dialog: IdentityVerifyErrorDialog, message: String) {
			dialog.binding?.contentLayout?.apply {
				// Clears earlier messages first, so repeated calls leave only the latest one.
				removeAllViews()
				val cpDotTextView = CpDotTextView(dialog.context)
				cpDotTextView.setTextColor(ContextCompat.getColor(dialog.context, R.color.app_color_c_text_1023D5F1))
				cpDotTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
				cpDotTextView.setPadding(DimensionUtils.dpToPx(21f), DimensionUtils.dpToPx(6f), DimensionUtils.dpToPx(21f), DimensionUtils.dpToPx(6f))
				cpDotTextView.typeface = AppFonts.primaryFont
				cpDotTextView.text = message
				addView(cpDotTextView)
			}
		}

	}
	override fun show()
	{
		super.show()
		window!!.attributes?.apply {
			width = DimensionUtils.dpToPx(335f)
			height = WindowManager.LayoutParams.WRAP_CONTENT
			gravity = Gravity.CENTER
			window!!.attributes = this
		}
		window!!.setWindowAnimations(R.style.dialog_style_common_transparent)
	}

}
