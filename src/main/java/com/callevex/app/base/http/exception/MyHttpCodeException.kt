/*
 * Carries an HTTP status code and builds msg into a longer failure message.
 */
package com.callevex.app.base.http.exception

class MyHttpCodeException(code: Int, msg: String, ex: Exception? = null) :
    MyOkhttpException(code, "http error background server access failed - $code-{$msg}", ex)
