/*
 * Handles a failed discard by passing the exception to toastException.
 */
package com.callevex.app.cp.vm

fun CpTaskVm.onDiscardError(it: Exception) {
  toastException(it)
}
