package update

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.callevex.app.base.R
import com.callevex.app.cp.manager.UpDataManager

/**
 * The app-update prompt: it holds the download link, the message, whether the update is forced
 * and whether the badge shows. checkUpdate opens the link (or the store); a forced prompt stays open after it.
 */
abstract class BaseUpdateDialog(
    context: Context,
    var forceUpdate: Boolean,
    var showBadge: Boolean,
    var apkLink: String,
    var message: String
) : AppCompatDialog(context, R.style.app_dialog_animation) {

    open fun updateContent(apkLink: String, msg: String, isForce: Boolean, isShowBadge: Boolean) {
        this.apkLink = apkLink
        this.message = msg
        forceUpdate = isForce
        showBadge = isShowBadge
        setCancelable(!isForce)
    }

    /** Hands the link to the app's update (UpDataManager.upData: the link, or the store without one). */
    fun checkUpdate() {
        UpDataManager.upData(apkLink)
        if (!forceUpdate) dismiss()
    }

    /** A debug build's way past a forced update: the prompt closes whatever its flag says. */
    fun ninjaProcess() {
        setCancelable(true)
        dismiss()
    }
}
