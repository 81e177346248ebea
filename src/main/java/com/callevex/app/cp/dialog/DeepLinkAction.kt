/*
 * After a five-second delay on the dialog's main scope, builds an ACTION_VIEW intent for a fixed
 * custom-scheme URI. The NEW_TASK flag lets it start from a non-Activity context, and setPackage
 * limits resolution to this app's own components.
 */
package com.callevex.app.cp.dialog

import android.content.Intent
import android.net.Uri
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*** 延时构建DeepLink Intent，不启动*/
internal class DeepLinkAction(private val dialog: DialogTestMsgCp) : Function0<Unit> {
    override fun invoke() {
        dialog.loadMainScope()?.launch {
            delay(5000)
            val intent = Intent(Intent.ACTION_VIEW)// 设置Action为VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 设置要打开的URI
            intent.data = Uri.parse("luckplay://empty.cplay.com")

            // 可选：设置包名以确保只查找该应用内的组件
            val packageName = AppManager.getContext().packageName
            intent.setPackage(packageName)

            AppManager.getContext()
        }
    }
}
