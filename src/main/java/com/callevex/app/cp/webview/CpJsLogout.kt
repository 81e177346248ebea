/*
 * Runs AppManager.logout on the main dispatcher and suspends the caller until it finishes.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cpJsLogout(){
    withContext(Dispatchers.Main){
        AppManager.logout()
    }
}
