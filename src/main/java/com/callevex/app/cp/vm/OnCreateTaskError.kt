/*
 * Handles a failed task creation by passing the exception to toastException.
 */
package com.callevex.app.cp.vm

fun CpTaskVm.onCreateTaskError(it: Exception) {
  toastException(it)
}
