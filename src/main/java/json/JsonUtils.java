/*
 * Keeps the key for a null value, where org.json's put would remove it, and returns the same
 * object so calls can be chained.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject helpers for values that may be null: a null value is written as JSON null.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject put(JSONObject json, String name, Object value) {
        try {
            return json.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // Rethrows the checked exception unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }
}
