/*
 * Shows a full-screen, cancelable coupon dialog. When it is given an anchor view, it moves the
 * anchor's on-screen bounds into its own content coordinates. It then places a 220dp bubble of
 * text 12dp below the anchor, aligned to the end edge. onCreate does the measuring and layout, and
 * show() then stretches the window to fill the parent. Without an anchor, only the bound layout is
 * shown.
 */
package com.callevex.app.cp.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogCouponBinding
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.view.DelayedClickTextView
import com.callevex.app.cp.view.UpAngleTextView
import app.display.DisplayUtils

/**
 * 优惠券弹框(可定位到任意位置)
 */
class CouponDialog(context:Context, anchorView: DelayedClickTextView?) : ScopedDialog(context, R.style.dialog_style_coupon)
{
	private val anchorRect = Rect()
	private val anchorView : TextView? = anchorView
	var binding: AppDialogCouponBinding? = null
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.app_dialog_coupon, null, false)
		binding = AppDialogCouponBinding.bind(view)
		setContentView(binding?.root!!)
		setCanceledOnTouchOutside(true)
		setCancelable(true)
		//根据anchorView的位置设置布局(只有设置了anchorView 才会有尖头布局)
		if(anchorView != null)
		{
			//根据被依赖view的尺寸位置布局自身
			val statusBarSize = DisplayUtils.getStatusBarHeight(AppManager.getContext())
			//dialog的内容区域从statusBar下方开始，需要减去状态栏高度
			anchorView!!.getGlobalVisibleRect(anchorRect)
			// Example: an anchor whose visible top is 300px, with a 72px status bar, ends up with
			// a top of 228px.
			anchorRect.apply {
				top -= statusBarSize
				bottom -= statusBarSize
			}
			binding?.also {
				// Passes the adjusted rectangle to the layout and asks for a redraw, so the layout
				// is drawn against the new bounds.
				it.secondaryLayout.rectF?.set(anchorRect)
				it.secondaryLayout.postInvalidate()
			}
		}
		if(anchorView == null) return
		// The empty listener makes the layout clickable, so taps on it are consumed and do
		// nothing.
		binding?.secondaryLayout?.setOnClickListener{
		}
		val triangle = UpAngleTextView(context)
		triangle.smallTriangle = true
		val f =  AppManager.getContext().getString(R.string.top_coupon_title)
		val t =  AppManager.getContext().getString(R.string.top_coupon_content)
		val sb = SpannableStringBuilder(f).append(t)
		sb.setSpan(AbsoluteSizeSpan(12,true),0,f.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
		// 添加不同样式的文本
		val boldSpan1 = StyleSpan(Typeface.BOLD)
		val normalSpan = StyleSpan(Typeface.NORMAL)
		// The title is bold at 12dp and the rest is normal. With a 5-character title and a
		// 10-character body, the ranges are 0..5 and 5..15.
		sb.setSpan(boldSpan1, 0, f.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
		sb.setSpan(normalSpan, f.length, f.length + t.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
		triangle.text = sb
		triangle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
		triangle.gravity = Gravity.START or Gravity.CENTER
		triangle.setTextColor(0xFF000000.toInt())
		triangle.setPadding(DimensionUtils.dpToPx(10f),DimensionUtils.dpToPx(16f),DimensionUtils.dpToPx(10f),DimensionUtils.dpToPx(10f))
		//预先设定特定大小
		val layoutWidth = DimensionUtils.dpToPx(220f)
		val lp =  FrameLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
		lp.apply {
			rightMargin =  DimensionUtils.dpToPx(16f)
			// Puts the bubble 12dp under the anchor's bottom edge, which is why anchorRect must
			// already be shifted by the status bar height here.
			topMargin = anchorRect.bottom  + DimensionUtils.dpToPx(12f)
			gravity = Gravity.END
		}
		binding?.secondaryLayout?.addView(triangle,lp)
	}

	override fun show()
	{
		// The attributes are set after super.show(), so the window fills the screen and uses the
		// given animation.
		super.show()
		window!!.attributes?.apply {
			width = WindowManager.LayoutParams.MATCH_PARENT
			height = WindowManager.LayoutParams.MATCH_PARENT
			gravity = Gravity.CENTER
			window!!.attributes = this
		}
		window!!.setWindowAnimations(R.style.dialog_style_coupon)
	}

}
