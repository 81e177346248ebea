/*
 * Wraps preformatted message text as a JSON object under "formatted".
 */
package io.privonor.core.net

import org.json.JSONObject

internal class Message2(val formatted: String) : JsonObjectSupplier {
    override fun getJsonObject(): JSONObject
        = JSONObject()
            .put("formatted", formatted)
}
