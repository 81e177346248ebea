package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * A home banner; type picks the wall or link it opens.
 */
@Keep
class HomeBanner {
    @Keep
    var type: Int? = null

    @Keep
    var img: String? = null

    @Keep
    var linkUrl: String? = null
}
