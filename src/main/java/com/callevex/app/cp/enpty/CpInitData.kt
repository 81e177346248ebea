package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the init call, kept in the init DataStore. An empty base counts as no data.
 */
@Keep
class CpInitData {
    /**
     * Base URL of the H5 pages.
     */
    @Keep
    var base: String? = null

    @Keep
    var pubApp: PubAppData? = null

    /**
     * Package names sent to the ban check at login.
     */
    @Keep
    var gas: List<String>? = null

    @Keep
    var cparam: CParamData? = null

    @Keep
    var apkLink: String? = null

    @Keep
    var msg: String? = null

    @Keep
    var upgrade: Int? = null

    @Keep
    var forceUpdate: Int? = null

    fun loadNeedUpData(): Boolean {
        return upgrade == 1
    }

    fun loadNeedMandatoryUpdate(): Boolean {
        return forceUpdate == 1
    }
}
