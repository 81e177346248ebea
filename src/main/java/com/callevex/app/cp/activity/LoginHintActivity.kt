package com.callevex.app.cp.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callevex.app.cp.dialog.LoginHintDialog

/**
 * The login hint for a user who signed in before from another app (login answer 501): it shows
 * LoginHintDialog with the old and the new app's names (extras TAG_DATA_NAME1 / TAG_DATA_NAME2) and
 * returns the choice as TAG_DATA_RESOK_KEY: 1 when the user confirms, 0 when not.
 */
class LoginHintActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val oldApp = intent.getStringExtra("TAG_DATA_NAME1") ?: ""
        val newApp = intent.getStringExtra("TAG_DATA_NAME2") ?: ""
        LoginHintDialog(this, oldApp, newApp, object : LoginHintDialog.LoginHintListener {
            override fun onConfirm() = finishWith(1)

            override fun onCancel() = finishWith(0)
        }).show()
    }

    private fun finishWith(choice: Int) {
        setResult(RESULT_OK, Intent().putExtra("TAG_DATA_RESOK_KEY", choice))
        finish()
    }
}
