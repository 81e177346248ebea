/*
 * Screen that hosts a Facebook LoginButton: onCreate inflates the layout, asks for the email read
 * permission and registers a callback on the button. The callback manager created here is what the
 * button reports results through. The callback only logs success, cancel or error and does nothing
 * else with the result.
 */
package com.callevex.app.cp.activity

import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.callevex.app.cp.R

@Keep
class LoginActivity2 : AppCompatActivity() {
    val TAG = "LoginActivity2"

    private lateinit var callbackManager: CallbackManager
    private lateinit var loginButton: LoginButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login2)

        callbackManager = CallbackManagerImpl()

        // The non-null assertion throws if the layout has no login_button view.
        loginButton = findViewById(R.id.login_button)!!
        // Set before any tap, so the login flow asks for email access.
        loginButton.setReadPermissions(listOf("email"))

        loginButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.d(TAG, "onSuccess: ${result.accessToken}")
                }

                override fun onCancel() {
                    Log.d(TAG, "onCancel: ")
                }

                override fun onError(error: FacebookException) {
                    Log.d(TAG, "onError: ${error.localizedMessage}")

                }
            })
    }
}
