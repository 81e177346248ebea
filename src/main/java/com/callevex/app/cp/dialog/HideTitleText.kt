/*
 * Hides the title text; a null binding or view is skipped.
 */
package com.callevex.app.cp.dialog

import android.view.View

fun DialogTestMsgCp.hideTitleText(){
    binding?.apply {
        titleText?.visibility = View.GONE
    }
}
