/*
 * Empty extension on DialogTestMsgCp; a call has no effect.
 */
package com.callevex.app.cp.dialog

fun DialogTestMsgCp.verifyActivityThird() {
}
