package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Loading state of one home tab, posted by the task fragments to the home page.
 */
@Keep
class CloseLoading {
    @Keep
    var index: Int? = null

    @Keep
    var loading: Boolean? = null

    /**
     * The tab index, or -1 when unset so that no tab matches.
     */
    fun loadIndex(): Int {
        return index ?: -1
    }

    fun loadLoading(): Boolean {
        return loading == true
    }
}
