/*
 * A function object that prints an exception's stack trace and shows nothing to the user.
 */
package com.callevex.app.cp.vm

internal object CountDownTimerErrorHandler : (Exception) -> Unit {
  override operator fun invoke(it: Exception) {
    it.printStackTrace()
  }
}
