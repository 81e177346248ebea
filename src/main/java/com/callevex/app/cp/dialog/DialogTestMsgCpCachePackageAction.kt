/*
 * Opens the cache package screen from AppManager's context. The flag lets startActivity run even
 * when that context is not an Activity.
 */
package com.callevex.app.cp.dialog

import android.content.Intent
import com.callevex.app.cp.activity.CpCachePackageActivity
import com.callevex.app.cp.manager.AppManager

object DialogTestMsgCpCachePackageAction : () -> Unit {

    override fun invoke() {
        val context = AppManager.getContext()
        val intent = Intent(context, CpCachePackageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
