/*
 * Wraps a string-to-string map as a flag value of type Map. toJson builds a new object with one
 * string entry per map entry, in the map's iteration order.
 */
package app.flags;

import java.util.Map;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.StringEventValue;

public final class MapValue extends Value {
    public final Map<String, String> values;

    public MapValue(Map<String, String> map) {
        super(ValueType.Map);
        this.values = map;
    }

    @Override
    public final EventValue toJson() {
        EventParamsBuilder json = new EventParamsBuilder(null);
        for (Map.Entry<String, String> entry : this.values.entrySet()) {
            json.put(entry.getKey(), new StringEventValue(entry.getValue()));
        }
        return json;
    }
}
