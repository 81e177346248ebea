/*
 * Toasts the default time zone's display name, using the ICU TimeZone on API 24 and up and
 * java.util.TimeZone below that.
 */
package com.callevex.app.cp.dialog

import android.icu.util.TimeZone
import android.os.Build
import com.callevex.app.base.topfun.showLongToast
import kotlinx.coroutines.launch

class ShowTimeZoneNameAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        dialog.loadMainScope().launch {
            // android.icu.util.TimeZone only exists from Android N onward, hence the version
            // check.
            val displayName = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                java.util.TimeZone.getDefault().displayName
            } else {
                TimeZone.getDefault().displayName
            }
            "displayName:${displayName}".showLongToast()
        }
    }
}
