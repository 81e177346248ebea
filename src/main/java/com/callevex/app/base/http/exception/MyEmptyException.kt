/*
 * Error for an empty server response, with code -1; an empty msg falls back to a default text.
 */
package com.callevex.app.base.http.exception

class MyEmptyException(msg: String, exception: Exception? = null) :
    MyOkhttpException(-1, msg.takeIf { it.isNotEmpty() } ?: "server returns empty", exception)
