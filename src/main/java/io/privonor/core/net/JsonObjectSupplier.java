/*
 * Supplies a JSONObject on demand, as BuildInfoJson does; building may throw JSONException.
 */
package io.privonor.core.net;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectSupplier {

	JSONObject getJsonObject() throws JSONException;
}
