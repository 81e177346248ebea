/*
 * Supplies a JSONArray on demand; implementations may throw JSONException while building it.
 */
package io.privonor.core.net;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArraySupplier {

    JSONArray getJsonArray() throws JSONException;

}
