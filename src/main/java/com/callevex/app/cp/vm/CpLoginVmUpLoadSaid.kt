/*
 * Decides whether to read a stored said before logging in. When CACHE_TAG_NO_PERMISSIONS is "0" or
 * no Google id is saved, it calls loginServiceForGoogle straight away with null in place of a
 * said. Otherwise it shows the loading dialog and passes along the said that SaidFileManager reads
 * with that Google id.
 */
package com.callevex.app.cp.vm

import android.text.TextUtils
import com.callevex.app.base.datacache.getString
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SaidFileManager
import com.callevex.app.cp.manager.SpManager

suspend fun CpLoginVm.upLoadSaid(
    loginID: String,
    ltype: String,
    email: String,
    pass: String,
    newAppCoverageState: Int
) {
    val cacheTagNoPermissions = getString("CACHE_TAG_NO_PERMISSIONS")
    if (cacheTagNoPermissions == "0") {
        loginServiceForGoogle(newAppCoverageState, loginID, ltype, null, email, pass)
    } else {
        // An empty or null Google id takes this branch, since readSaid would otherwise be given
        // that id.
        if (TextUtils.isEmpty(SpManager.loadGoogleId())) {
            loginServiceForGoogle(newAppCoverageState, loginID, ltype, null, email, pass)
        } else {
            showLoadDialog("")
            val said = SaidFileManager.readSaid(
                AppManager.getContext(),
                SpManager.loadGoogleId()
            )
            loginServiceForGoogle(newAppCoverageState, loginID, ltype, said, email, pass)
        }
    }
}
