package com.callevex.app.cp.manager

import com.google.gson.Gson
import com.callevex.app.base.http.exception.MyHttpCodeException
import com.callevex.app.base.http.exception.MyServiceCodeException
import com.callevex.app.cp.enpty.CpBanData
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.utils.LiveDataUtils
import org.json.JSONObject

/**
 * Only the listed codes trigger anything. Every other exception or code is ignored.
 */
object HttpErrorHandler : ((Exception)->Unit){
    override fun invoke(e: Exception) {
        run {
            if (e is MyHttpCodeException) {
                if (e.code == 401) {
                    LiveDataUtils.liveDataLogOut.postValue(e.msg)
                }
            } else if (e is MyServiceCodeException) {
                // msg must be JSON object text, or the JSONObject constructor throws. A missing or
                // non-integer "data" value counts as 1.
                if (e.code == 190) {
                    val msg = e.msg
                    val data = JSONObject(msg)
                    val optInt = data.optInt("data", 1)
                    LiveDataUtils.liveDataOfferLimit.postValue(optInt)
                } else if (e.code == 403) {
                    val msg = e.msg ?: ""
                    val returnData = Gson().fromJson(msg, ReturnData::class.java)
                    val rid = returnData.rid ?: ""
                    val message = returnData.msg ?: ""
                    val masterBanned = returnData.m ?: 0
                    val ename = returnData.ename ?: ""
                    val cpBanData =
                        CpBanData(e.code, rid, ename, message, masterBanned)
                    BanManager.toShowBanDialog(cpBanData)
                } else if (e.code == 172) {
                    val msg = e.msg ?: ""
                    val returnData = Gson().fromJson(msg, ReturnData::class.java)
                    // The update is always posted as needed. Only the mandatory flag comes from
                    // the response, and a missing link is passed as "".
                    val needMandatoryUpdate: Boolean = returnData.loadNeedMandatoryUpdate()
                    val message = returnData.msg ?: ""
                    val url = returnData.apkLink ?: ""
                    UpDataManager.logAndPostUpdate(
                        true,
                        needMandatoryUpdate,
                        message,
                        url,
                        false
                    )
                }
            }
        }
    }
}
