/*
 * Error for a parsing failure, with code -1; an empty msg becomes a default text.
 */
package com.callevex.app.base.http.exception

class MyParsingException(ex: Exception? = null, msg: String) :
    MyOkhttpException(-1, if (msg.isEmpty()) "parsing failed" else msg, ex)
