package com.callevex.app.base.basemvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callevex.app.cp.dialog.AppUpdateDialog

/**
 * Base of the app's own screens. Each screen binds the app-update prompt once, in initUpData,
 * and keeps the dialog it showed in dialogUpDate, so later updates reuse it.
 */
abstract class CpSuperActivity : AppCompatActivity() {
    var dialogUpDate: AppUpdateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUpData()
    }

    abstract fun initUpData()

    override fun onDestroy() {
        dialogUpDate?.dismiss()
        dialogUpDate = null
        super.onDestroy()
    }
}
