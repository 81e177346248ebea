/*
 * Supplies a constant JSON object holding this SDK's name and version.
 */
package io.privonor.core.net

import org.json.JSONObject

class SdkVersionInfo : JsonObjectSupplier {

    override fun getJsonObject(): JSONObject = JSONObject()
        .put("name", "privonor.java.android")
        .put("version", "1.0.0")
}
