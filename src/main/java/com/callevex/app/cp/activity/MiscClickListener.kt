package com.callevex.app.cp.activity

import android.view.View
import logging.AppLog

/**
 * Click listener for the fake home screen's decorative views (kind 2 is the first banner): the
 * fake screen opens no offer wall, so a click is only logged with its kind.
 */
class MiscClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        AppLog.log("misc click, kind $kind")
    }
}
