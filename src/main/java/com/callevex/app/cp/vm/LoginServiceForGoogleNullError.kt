/*
 * Reports a missing init-data failure, creating an exception when none was given.
 */
package com.callevex.app.cp.vm

suspend fun loginServiceForGoogleNullError(vm: CpLoginVm, request: Exception?) {
    vm.toastException(request ?: NullPointerException("failed to get init data"))
}
