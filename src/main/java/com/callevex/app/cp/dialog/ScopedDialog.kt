/*
 * Gives the dialog a MainScope tied to its visible life. Dismiss, which Dialog.cancel also calls,
 * cancels and drops the scope. Show and loadMainScope create a fresh scope when none is active, so
 * subclasses' coroutines stop when the dialog goes away.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.StyleRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

open class ScopedDialog : Dialog{
    private var mainScope: CoroutineScope?

    constructor(context: Context) : super(context) {
        this.mainScope = MainScope()
    }

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {
        this.mainScope = MainScope()
    }

    override fun dismiss() {
        mainScope?.let { it.cancel() }
        this.mainScope = null
        super.dismiss()
    }

    fun loadMainScope(): CoroutineScope {
        val scope = this.mainScope
        // This also lets callers launch work before show or after dismiss.
        if (scope == null || !scope.isActive) {
            this.mainScope = MainScope()
        }
        return mainScope!!
    }

    override fun show() {
        val scope = this.mainScope
        if (scope == null || !scope.isActive) {
            this.mainScope = MainScope()
        }
        super.show()
    }
}
