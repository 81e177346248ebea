/*
 * Base for these HTTP errors; it holds a code, a message and an optional wrapped exception.
 */
package com.callevex.app.base.http.exception

 open class MyOkhttpException(open var code: Int, open var msg: String, open var exception: Exception?) : Exception() {


    override fun getLocalizedMessage(): String {
        // This is null here, because Exception() is built without a message.
        val localizedMessage = super.getLocalizedMessage()
        return "code:$code,msg:$msg,localizedMessage:$localizedMessage"
    }
}
