/*
 * Turns values into JSON text and back with the default kotlinx Json instance, using whatever
 * serializer the caller passes; decoding text the serializer can't read throws.
 */
package app.ui;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Values that the app keeps in its preferences as JSON text.
 */
public final class FlagStorage {

    private FlagStorage() {
    }

    public static Object decode(KSerializer<Object> serializer, String string) {
        return Json.Default.decodeFromString(serializer, string);
    }

    public static String encode(KSerializer<Object> serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
