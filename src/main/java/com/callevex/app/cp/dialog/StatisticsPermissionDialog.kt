package com.callevex.app.cp.dialog

import android.content.Context
import com.callevex.app.cp.R

/**
 * Asks for usage access, which the play-time tracking needs: confirm passes true (the caller then
 * opens the usage-access settings), cancel false.
 */
class StatisticsPermissionDialog(context: Context, callback: (Boolean) -> Unit) :
    ConfirmDialog(context, context.getString(R.string.cp_usage_access_hint), callback)
