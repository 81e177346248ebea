/*
 * Posts main index 2 to LiveDataUtils when invoked as a callback.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.utils.LiveDataUtils

object DialogWithDrawAction : () -> Unit {
    override fun invoke() {
        LiveDataUtils.liveDataMainIndex.postValue(2)
    }
}
