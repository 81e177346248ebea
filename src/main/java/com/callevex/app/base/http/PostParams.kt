/*
 * Pairs the request body that postString sends with an optional JSON object.
 */
package com.callevex.app.base.http

import okhttp3.RequestBody
import org.json.JSONObject

class PostParams internal constructor(body: RequestBody, json: JSONObject?) {
    val body: RequestBody
    val json: JSONObject?

    init {
        this.body = body
        this.json = json
    }
}
