/*
 * Decides whether the signed-in user's email is on a fixed list and changes offer tags and
 * web-page navigation to match. isTstA loads the stored user data and checks the email, and the
 * other three methods call it first. Listed users get rewritten offer tags and a toast instead of
 * the match or detail page. Everyone else goes on to CpWebViewActivity.
 */
package com.callevex.app.cp.utils

import android.content.Context
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.view.RectImageView

object AbTstManager {

    //后台比赛相关帅选
    //前台页面过滤
    //跳转过滤


    val testEmails = listOf("qa.tester@mail.example")

    suspend fun isTstA(): Boolean  {
        try {
            // A null user or email throws at !!, and the catch turns that into false.
            val email = (SpManager.loadUserData()?.email)!!.trim()
            // The email is lowercased before the lookup, so entries in testEmails must be
            // lowercase to match.
            return testEmails.contains(email.lowercase())
        }catch (e : Exception){
            return false
        }

    }

    suspend fun handList(list: ArrayList<CpOfferData>?) {
        if (isTstA()) {
            list?.forEach {
                // Each offer ends with exactly two "play" entries, and offers whose tags are null
                // stay unchanged.
                it.tags?.clear()
                it.tags?.add("play")
                //补充数据
                it.tags?.add("play")
            }

        }
    }

    suspend fun openMatchActivity(mContext: Context, imageIcon: RectImageView) {
        if (isTstA()) {
            showToast("thank you for participating")
            return
        }
        // Unlike startWebActivityTask, this passes false for the task flag and hands over the
        // tapped icon.
        val taskUrl = H5Url.loadH5Match()
        CpWebViewActivity.Launcher.launch(mContext, taskUrl, false, imageIcon)
    }

    suspend fun startWebActivityTask(
        mContext: Context,
        path: String,
        offerId: String,
        isTask: Boolean = true
    ) {
        if (isTstA()) {
            showToast("thank you for participating")
            return
        }
        val taskUrl = H5Url.loadH5DetailsPage(path, offerId)
        CpWebViewActivity.Launcher.launch(mContext, taskUrl, isTask, null)
    }
}
