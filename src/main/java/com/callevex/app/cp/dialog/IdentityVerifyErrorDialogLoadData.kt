/*
 * Posts a request and fills an IdentityVerifyErrorDialog with the error lines it returns. Each
 * returned string becomes one dotted text row in contentLayout. An empty result or a failed call
 * hides the progress bar and records a message through addErrorMessage. The function suspends, so
 * callers must run it in a coroutine.
 */
package com.callevex.app.cp.dialog

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.R
import com.callevex.app.cp.enpty.CpAttestationErrorData
import com.callevex.app.cp.utils.AppFonts
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.view.CpDotTextView

suspend fun IdentityVerifyErrorDialog.loadData(){
    val postUrl = "https://api.example/gx/kyc/error/v1"
    val body = loadRequestBody(loadJSONObject())
    val result = postUrl.postCall(body,CpAttestationErrorData::class.java)
    result.loadSuccess { data ->
        binding?.progressBar?.visibility = View.GONE
        // A null list and an empty list are handled the same way and record "Empty error".
        if (!data.data.isNullOrEmpty()){
            binding?.contentLayout?.let { rootView ->
                rootView.removeAllViews()
                data.data?.forEach { item ->
                    val dotTextView = CpDotTextView(context)
                    dotTextView.setTextColor(ContextCompat.getColor(context,R.color.color_D2D2D2))
                    dotTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
                    // Each row gets 21dp of horizontal and 6dp of vertical padding.
                    dotTextView.setPadding(DimensionUtils.dpToPx(21f),DimensionUtils.dpToPx(6f),DimensionUtils.dpToPx(21f),DimensionUtils.dpToPx(6f))
                    dotTextView.typeface = AppFonts.primaryFont
                    dotTextView.text = item
                    rootView.addView(dotTextView)
                }
            }
        }else{
            IdentityVerifyErrorDialog.addErrorMessage(this, "Empty error")
        }
    }
    result.loadError {
        binding?.progressBar?.visibility = View.GONE
        // The server message is toasted if there is one, and the generic network error is recorded
        // in every case.
        it?.message?.showToast()
        IdentityVerifyErrorDialog.addErrorMessage(this, context.getString(R.string.network_error))
    }
}
