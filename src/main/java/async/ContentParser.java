/*
 * Converts between org.json values and the app's EventValue tree, in both directions. parse reads
 * one JSON value with JSONTokener and maps it recursively with toEventValue. query maps an
 * EventValue back with toJson and renders it, quoting a bare string. Both methods turn a
 * JSONException into an Outcome that carries an ExceptionEvent instead of throwing.
 */
package async;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.async.ArrayEventValue;
import app.async.ErrorEventValue;
import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.ExceptionEvent;
import app.async.LongEventValue;
import app.async.Outcome;
import app.async.PendingState;
import app.async.StringEventValue;
import app.async.ValueQuery;

/**
 * Parses JSON text into event values and writes them back as JSON text; malformed input gives a
 * failed outcome.
 */
public final class ContentParser implements ValueQuery {
    public final Outcome<EventValue> parse(String contents) {
        try {
            // The Outcome gets the value first and the error second; on this path the error is
            // null.
            return new Outcome<>(toEventValue(new JSONTokener(contents).nextValue()), null);
        } catch (JSONException e) {
            return new Outcome<>(null, new ExceptionEvent("Failed to parse JSON: " + e.getMessage(), e));
        }
    }

    @Override
    public final Outcome<String> query(EventValue value) {
        try {
            Object json = toJson(value);
            // A bare string needs quote to become valid JSON text with escapes; objects, arrays
            // and numbers render through their own toString, and JSONObject.NULL renders as null.
            return new Outcome<>(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json), null);
        } catch (JSONException e) {
            return new Outcome<>(null, new ExceptionEvent("Failed to write JSON: " + e.getMessage(), e));
        }
    }

    public static Object toJson(EventValue value) throws JSONException {
        // kind selects the subtype to cast to; any kind not listed here, such as 2 or 5, is
        // written as JSON null.
        switch (value.kind) {
            case 1:
                return ((LongEventValue) value).number;
            case 3:
                return ((StringEventValue) value).message;
            case 4:
                // toEventValue turns JSON booleans into ErrorEventValue, and here its value is
                // written back.
                return ((ErrorEventValue) value).value;
            case 6:
                JSONObject object = new JSONObject();
                for (Map.Entry<String, EventValue> entry : ((EventParamsBuilder) value).values.entrySet()) {
                    // Nested values are handled by recursion, so nesting depth is limited only by
                    // the call stack.
                    object.put(entry.getKey(), toJson(entry.getValue()));
                }
                return object;
            case 7:
                JSONArray array = new JSONArray();
                for (EventValue item : ((ArrayEventValue) value).items) {
                    array.put(toJson(item));
                }
                return array;
            default:
                return JSONObject.NULL;
        }
    }

    public static EventValue toEventValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // A LinkedHashMap keeps keys in the order that keys() returns them.
            LinkedHashMap<String, EventValue> values = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, toEventValue(object.get(key)));
            }
            return new EventParamsBuilder(values);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<EventValue> items = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                items.add(toEventValue(array.get(i)));
            }
            return new ArrayEventValue(items);
        }
        if (json instanceof String) {
            return new StringEventValue((String) json);
        }
        if (json instanceof Boolean) {
            return new ErrorEventValue((Boolean) json);
        }
        if (json instanceof Number) {
            // longValue drops any fraction, so 2.7 becomes 2.
            return new LongEventValue(((Number) json).longValue(), false);
        }
        // Anything else, including JSONObject.NULL, becomes a PendingState.
        return new PendingState();
    }
}
