/*
 * Static helpers used around parsing. parse turns parser exceptions into an Outcome, toJson always
 * yields text, and toSerializable walks an item tree into nested plain values.
 */
package bindings;

import app.async.ArrayEventValue;
import app.async.ErrorEventValue;
import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.ExceptionEvent;
import app.async.LongEventValue;
import app.async.Outcome;
import app.async.StringEventValue;
import async.ContentParser;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Helpers over parsed JSON items: running a parser into an outcome, JSON text and plain values.
 */
public final class JsonItems {

    /**
     * A parser that throws gives a failed outcome instead of throwing.
     */
    public static <T> Outcome<T> parse(EventValue item, Function1<? super EventValue, ? extends T> parser) {
        try {
            // A successful parse gives an Outcome with the value and no error.
            return new Outcome<>(parser.invoke(item), null);
        } catch (ExceptionEvent e) {
            // An ExceptionEvent is kept as the error itself, without wrapping.
            return new Outcome<>(null, e);
        } catch (RuntimeException e) {
            // Other runtime exceptions are wrapped with their message and kept as the cause;
            // String.valueOf turns a missing message into the text "null".
            return new Outcome<>(null, new ExceptionEvent(String.valueOf(e.getMessage()), e));
        }
    }

    public static String toJson(EventValue item) {
        try {
            return String.valueOf(ContentParser.toJson(item));
        } catch (org.json.JSONException e) {
            // If the item can't be written as JSON, its string form is returned, so callers always
            // get text.
            return String.valueOf(item);
        }
    }

    /**
     * Numbers, strings, booleans, maps and lists as plain Java values; a JSON null gives null.
     */
    public static Serializable toSerializable(EventValue item) {
        // Each kind number is read through the value class it is cast to; kinds not listed fall to
        // the default and give null.
        switch (item.kind) {
            case 1:
                return ((LongEventValue) item).number;
            case 3:
                return ((StringEventValue) item).message;
            case 4:
                return ((ErrorEventValue) item).value;
            case 6:
                // A LinkedHashMap keeps keys in the item's own order, and each value is converted
                // recursively.
                LinkedHashMap<String, Serializable> map = new LinkedHashMap<>();
                for (Map.Entry<String, EventValue> entry : ((EventParamsBuilder) item).values.entrySet()) {
                    map.put(entry.getKey(), toSerializable(entry.getValue()));
                }
                return map;
            case 7:
                // Elements are converted in order, so a list holding an object becomes an
                // ArrayList holding a LinkedHashMap.
                ArrayList<Serializable> list = new ArrayList<>();
                for (EventValue value : ((ArrayEventValue) item).items) {
                    list.add(toSerializable(value));
                }
                return list;
            default:
                return null;
        }
    }
}
