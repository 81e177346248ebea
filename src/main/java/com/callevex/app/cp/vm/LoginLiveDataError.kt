/*
 * Error callback that shows the exception's message as a toast.
 */
package com.callevex.app.cp.vm

import com.callevex.app.base.topfun.showToast

class LoginLiveDataError : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        it.message.showToast()
    }
}
