/*
 * Starts LoginActivity2 with a plain intent from the dialog's hosting activity.
 */
package com.callevex.app.cp.dialog

import android.content.Intent
import com.callevex.app.cp.activity.LoginActivity2

fun DialogTestMsgCp.openLoginActivity() {
    activity.startActivity(Intent(activity, LoginActivity2::class.java))
}
