/*
 * Reads the packaged AndroidManifest.xml with a pull parser and logs every start tag, text and end
 * tag until the document ends. Any exception is printed and reported with a "解析出错" toast.
 */
package com.callevex.app.cp.dialog

import logging.AppLog
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.manager.AppManager
import org.xmlpull.v1.XmlPullParser

fun DialogTestMsgCp.parseManifestXml() {
    try {
        val context = AppManager.getContext()
        // Parses the compiled binary manifest from the package, not the source XML.
        val parser  = context.assets.openXmlResourceParser("AndroidManifest.xml")
        var eventType = parser.eventType

        // Event types not listed in the when are passed over without logging.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_DOCUMENT -> {
                    AppLog.log("xml-开始解析")
                }

                XmlPullParser.START_TAG     -> {
                    AppLog.log("xml-当前标签是:${parser.name}")
                    if ("queries" == parser.name) {
                    }
                }

                XmlPullParser.TEXT -> {
                    val text = parser.text
                    AppLog.log( "xml-TEXT:$text")
                }

                XmlPullParser.END_TAG -> {
                    val name = parser.name
                    AppLog.log("xml-END_TAG:$name")
                }
            }
            eventType = parser.next()   // 前进到下一个事件
        }
        // At END_DOCUMENT the parser has no current tag, so the logged name is null.
        AppLog.log("xml-解析完成:${parser.name}")
        parser.close()
    } catch (e: Exception) {
        e.printStackTrace()
        showToast("解析出错")
    }
}
