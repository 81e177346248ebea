package com.callevex.app.base

import android.content.Context

/**
 * The application context for code under base, which cannot reach the app's own managers. It is
 * set once by the Application class.
 */
object BaseContext {

    private lateinit var appContext: Context

    /**
     * Keeps the application context of the given one, so passing an activity does not leak it.
     */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext
}
