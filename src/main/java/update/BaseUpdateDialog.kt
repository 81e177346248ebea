package update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.callevex.app.base.R

/**
 * The app-update prompt: it holds the download link, the message, whether the update is forced
 * and whether the badge shows. checkUpdate opens the link; a forced prompt stays open after it.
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

    /** Opens the download page or store link in another app; nothing happens without a link. */
    fun checkUpdate() {
        if (apkLink.isEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(apkLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Toast.makeText(context, apkLink, Toast.LENGTH_LONG).show()
        }
        if (!forceUpdate) dismiss()
    }

    /** A debug build's way past a forced update: the prompt closes whatever its flag says. */
    fun ninjaProcess() {
        setCancelable(true)
        dismiss()
    }
}
