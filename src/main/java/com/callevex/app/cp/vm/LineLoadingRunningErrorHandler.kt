/*
 * A function object that prints the stack trace of an exception, then shows the exception message
 * as a toast.
 */
package com.callevex.app.cp.vm

import com.callevex.app.base.topfun.showToast

internal object LineLoadingRunningErrorHandler : (Exception) -> Unit {
  override operator fun invoke(it: Exception) {
    it.printStackTrace()
    it.message.showToast()
  }
}
