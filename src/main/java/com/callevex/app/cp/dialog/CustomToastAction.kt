/*
 * Shows a custom-styled toast five seconds after being invoked, launched on the dialog's main
 * scope. The toast is made with LENGTH_LONG and pinned to the top with zero offset. Its default
 * view is replaced by a TextView with white text on red. The text size is 50 in dip units, so it
 * scales with screen density and not with the font-scale setting, and the padding is 10 dp,
 * converted to pixels, on every side.
 */
package com.callevex.app.cp.dialog

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*** 自定Toast*/
internal class CustomToastAction(private val dialog: DialogTestMsgCp) : Function0<Unit> {
    override fun invoke() {
        dialog.loadMainScope()?.launch {
            delay(5000)
            val toast = Toast.makeText(AppManager.getContext(), "TEST", Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP, 0, 0)
            val textView = TextView(AppManager.getContext())
            textView.text = "自定义View"
            textView.setTextColor(Color.WHITE)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                50f
            )
            textView.setPadding(
                DimensionUtils.dpToPx(10f),
                DimensionUtils.dpToPx(10f),
                DimensionUtils.dpToPx(10f),
                DimensionUtils.dpToPx(10f)
            )
            textView.setBackgroundColor(Color.RED)
            // The view must be fully configured before show(), because show() displays whatever
            // view is set at that moment.
            toast.view = textView
            toast.show()

        }
    }
}
