/*
 * Builds a text report with the saved init data as JSON, a details-page link and every data store
 * key-value pair as JSON. It then hands that report to ShareUtils.shareText.
 */
package com.callevex.app.cp.dialog

import com.google.gson.Gson
import com.callevex.app.base.datacache.getDataStoreKeyAll
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.ShareUtils

suspend fun DialogTestMsgCp.shareInitAndData() {
    val data = SpManager.loadInitData()
    val json = Gson().toJson(data)
    val stringBuilder = StringBuilder("initData:")
    stringBuilder.append("\n")
    stringBuilder.append(json)
    // No newline follows the JSON, so the link label continues on the same line.
    stringBuilder.append("详情页链接：")
    stringBuilder.append(H5Url.loadH5DetailsPage("0", "0")).append("\n")


    val context = AppManager.getContext()
    // Everything that getDataStoreKeyAll returns goes into the shared text unfiltered.
    val stringMap = getDataStoreKeyAll(context)
    val json2 = Gson().toJson(stringMap)
    stringBuilder.append("本地key-value:").append(json2)

    ShareUtils.shareText(AppManager.getContext(), stringBuilder.toString(), false, false)
}
