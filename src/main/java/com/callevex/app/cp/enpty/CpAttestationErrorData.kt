package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response listing the reasons an identity check failed.
 */
@Keep
class CpAttestationErrorData {
    @Keep
    var data: List<String>? = null
}
