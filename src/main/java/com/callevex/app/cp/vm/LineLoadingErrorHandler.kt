/*
 * A function object that prints an exception's stack trace, then shows its message as a toast.
 */
package com.callevex.app.cp.vm

import com.callevex.app.base.topfun.showToast

internal object LineLoadingErrorHandler : (Exception) -> Unit {
  override operator fun invoke(it: Exception) {
    it.printStackTrace()
    it.message.showToast()
  }
}
