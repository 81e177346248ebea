/*
 * Shows a bottom sheet that lists the activities the package manager returns for a plain-text
 * ACTION_SEND, in a four-column grid, and hands shareTexts to whichever one the user taps. All the
 * wiring happens in onCreate: the query fills the adapter, the adapter's click lambda does the
 * share, and every path through the lambda except the finishing-activity toast ends in dismiss().
 * onNoShareApp fires when the query finds nothing or throws. onShareSuccess fires only after a
 * non-Facebook launch returns without throwing.
 */
package com.callevex.app.cp.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.adapter.ShareTextAdapter
import com.callevex.app.cp.databinding.AppDialogShareTextBinding
import app.display.DisplayUtils

/**
 * Both callbacks are optional, and a null one is simply skipped where it would be invoked.
 */
class CpDialogShareText(
    val activity: Activity,
    val shareTexts: String,
    private val onShareSuccess: (() -> Unit)?,//分享成功
    private val onNoShareApp: (() -> Unit)?,//没有分享的app
) : BottomSheetDialog(activity) {

    /**
     * Null until onCreate inflates it, so any access from outside before the dialog is created
     * sees null.
     */
    var binding: AppDialogShareTextBinding? = null
    private var adapter: ShareTextAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogShareTextBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val tmpTexts = shareTexts
        binding?.secondText?.text=shareTexts
        // Each tap gets the ResolveInfo of the chosen activity, and its package name picks between
        // the Facebook SDK dialog and a targeted send intent.
        adapter = ShareTextAdapter(activity) { item ->
            val chooseItem = item
            if (chooseItem.activityInfo.packageName == "com.facebook.katana") {
                // The same string is parsed as the content URL and reused as the quote.
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(tmpTexts))
                    .setQuote(tmpTexts)
                    .build()
                // On a finishing or destroyed activity no dialog is shown; only a toast appears
                // and the sheet stays open.
                if (!activity!!.isFinishing && !activity.isDestroyed) {
                    ShareDialog(activity).show(content)
                    dismiss()
                } else {
                    "fb share the TopActivity is finishing or destroyed".showToast()
                }
            } else {
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Needed because the launch below goes through the application context, which is
                // not an Activity and has no task of its own.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.putExtra(Intent.EXTRA_TEXT, tmpTexts)
                shareIntent.setType("text/*")
                try {
                    // Pinning the package sends straight to the tapped app with no chooser; if
                    // that app cannot be started, the exception lands in the catch.
                    shareIntent.setPackage(chooseItem.activityInfo.packageName)
                    activity!!.applicationContext.startActivity(shareIntent)
                    // Counts as success as soon as startActivity returns, not when the other app
                    // finishes sharing.
                    onShareSuccess?.invoke()
                    dismiss()
                } catch (e: Exception) {
                    // On failure the sheet closes without calling either callback.
                    e.printStackTrace()
                    dismiss()
                }
            }
        }
        binding?.recyclerView?.apply {
            val appContext = context
            layoutManager = GridLayoutManager(appContext, 4)
            adapter = this@CpDialogShareText.adapter
        }
        var list: MutableList<ResolveInfo>? = null
        // Uses the same action and MIME type as the click intent, so any listed app can accept
        // what a tap sends.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/*")
        try {
            val packageManager = activity!!.packageManager
            val rList = packageManager.queryIntentActivities(
                shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (rList.isNotEmpty()) {
                list = rList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Covers both an empty result and an exception from the query; the sheet is dismissed
        // right after onNoShareApp.
        if (list.isNullOrEmpty()) {
            onNoShareApp?.invoke()
            dismiss()
        } else {
            // Clears any earlier entries before the full refresh.
            adapter?.items?.clear()
            adapter?.items?.addAll(list)
            adapter?.notifyDataSetChanged()
        }
        behavior.peekHeight = DisplayUtils.getPeekHeight(context.applicationContext)
        // Posted so the animation runs after the current onCreate work, once the root is attached.
        binding?.root?.post {
            binding?.root?.scaleAnimtor()
        }
        // Tapping firstText only closes the sheet.
        binding?.firstText?.setOnClickListener {
            dismiss()
        }
        behavior.addBottomSheetCallback(BottomSheetLogCallback())
        // The empty listener does nothing, but a cancel still dismisses the dialog, so the dismiss
        // listener below runs on either path.
        setOnCancelListener { }
        setOnDismissListener(BottomSheetDismissListener())

    }

    /**
     * Adds nothing beyond the superclass.
     */
    override fun onStart() {
        super.onStart()
    }

    // Java listeners (BottomSheetDismissListener, DialogCancelListener) touch the companion before they log.
    companion object
}
