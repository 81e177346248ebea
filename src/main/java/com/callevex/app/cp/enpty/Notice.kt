package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * A notice shown once in a dialog; its id is stored when read.
 */
@Keep
class Notice {
    @Keep
    var id: Int = 0

    @Keep
    var image: String? = null

    @Keep
    var action: String? = null

    @Keep
    var url: String? = null
}
