/*
 * Plain holder for one flag record: an integer source tag, a name, a string-to-string values map
 * and a map from names to event payloads.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;

import app.async.EventValue;

public final class FlagEntry {
    public final Map<String, EventValue> flags;
    public final String name;
    public final int source;
    public final Map<String, String> values;

    /**
     * The values argument must be a LinkedHashMap, which keeps its insertion order.
     */
    public FlagEntry(int i, String str, LinkedHashMap linkedHashMap, Map map) {
        this.source = i;
        this.name = str;
        this.values = linkedHashMap;
        this.flags = map;
    }
}
