package com.callevex.app.cp.utils

import android.util.Patterns
import java.util.regex.Pattern

/** Input checks for the login form. */
object Validators {
    /** An e-mail address, the same pattern as android.util.Patterns.EMAIL_ADDRESS. */
    @JvmField
    val EMAIL_ADDRESS: Pattern = Patterns.EMAIL_ADDRESS
}
