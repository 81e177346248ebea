/*
 * Shows a full-screen transparent dialog, hosted by CpMainActivity, that shows a combined title,
 * description and tip and lets the user copy copyContent. The copy button hands off to
 * DialogClickListener with type 0, which copies and then cancels. The close icon uses type 1,
 * which only cancels. The skip button's listener does nothing.
 */
package com.callevex.app.cp.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity

class DiversionDialog (contexts :CpMainActivity,
                       val copyContent: String,
                       private val description: String) : ScopedDialog(contexts, R.style.dialog_style_common_transparent_full) {

    private lateinit var rootView: View
    private lateinit var copyButton: TextView
    private lateinit var skipButton: TextView
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    /**
     * Kept internal so that DialogClickListener can pass it to the clipboard helper.
     */
    internal val context: Context = contexts

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_dialog_diversion)
        // These non-null assertions throw if the layout lacks any of these ids.
        copyButton = findViewById(R.id.app_dialog_diversion_copy_successfully_tv)!!
        skipButton = findViewById(R.id.app_dialog_diversion_skip_btn)!!
        titleView = findViewById(R.id.dialog_diversion_tv_title)!!
        findViewById<View>(R.id.dialog_diversion_root_layout)
        rootView = findViewById(R.id.dialog_diversion_root_root)!!
        closeButton = findViewById(R.id.app_book_diversion_close_iv)!!
        rootView.setOnClickListener(null)
        copyButton.setOnClickListener(DialogClickListener(this, 0))
        closeButton.setOnClickListener(DialogClickListener(this, 1))
        skipButton.setOnClickListener{
        }

        copyButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        val title: String = context.getString(R.string.diversion_title)
        val body = context.getString(R.string.diversion_tip)
        // With title "T:", description "X" and tip "Y", the text reads "T:X" and then "Y" on a new
        // line.
        val message = ("${title}$description")+"\n"+body

        titleView.text = message
        setCanceledOnTouchOutside(true)
    }

    override fun show()
    {
        super.show()
        // Applied after super.show(), so the window covers the whole screen.
        window!!.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            window!!.attributes = this
        }
        window!!.setWindowAnimations(R.style.dialog_style_common_transparent_full)
    }

}
