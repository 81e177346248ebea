/*
 * A (Boolean) -> Unit callback that ignores its argument.
 */
package com.callevex.app.cp.dialog

val noopBooleanCallback: (Boolean) -> Unit = { _ -> }
