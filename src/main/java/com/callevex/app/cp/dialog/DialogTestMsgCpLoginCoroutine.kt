/*
 * Builds Google sign-in options, signs that client out and logs out through AppManager. It then
 * starts the login screen from the test dialog's activity.
 */
package com.callevex.app.cp.dialog

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.callevex.app.cp.activity.CpLoginActivity
import com.callevex.app.cp.manager.AppManager

class DialogTestMsgCpLoginCoroutine(private val dialog: DialogTestMsgCp) {
    suspend fun execute(){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("profile"), Scope("email"),Scope("openid"))
            .requestEmail()
            .build()

        val signClint = GoogleSignIn.getClient(AppManager.getContext(), gso)
        // The Task returned by signOut is not awaited. The logout and the launch below run without
        // waiting for it to finish.
        signClint.signOut()
        AppManager.logout()

        CpLoginActivity.Launcher.start(dialog.activity)
    }
}
