/*
 * Extends the state view model with one public live-data field carrying Any values.
 */
package com.callevex.app.cp.vm

import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel

class CpWebViewModel : CpMvpStateViewModel() {
    val liveDataH5RefreshCache = CpBaseMutableLiveData<Any> {
        // This lambda only prints the stack trace of what it receives.
        it.printStackTrace()
    }
}
