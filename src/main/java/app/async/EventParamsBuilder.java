/*
 * A map-backed event object. Every setter funnels into put(key, EventValue) and returns this for
 * chaining, and every getter checks the stored value's kind before casting. The code pairs kind 1
 * with LongEventValue, 3 with StringEventValue, 4 with ErrorEventValue, 6 with this type and 7
 * with ArrayEventValue. A second put with the same key replaces the earlier value but keeps the
 * key's first insertion position.
 */
package app.async;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event value of kind 6: a JSON object of named values, kept in insertion order.
 */
public final class EventParamsBuilder extends EventValue {
    public final Map<String, EventValue> values;

    public EventParamsBuilder(Map<String, EventValue> values) {
        super(6);
        // A null map gets a new LinkedHashMap; a given map is used as is, not copied, so writes
        // here also change the caller's map.
        this.values = values != null ? values : new LinkedHashMap<>();
    }

    public final EventParamsBuilder put(String key, EventValue value) {
        this.values.put(key, value);
        return this;
    }

    public final EventParamsBuilder putValue(EventValue value, String key) {
        return put(key, value);
    }

    public final EventParamsBuilder put(String key, String value) {
        return putString(key, value);
    }

    public final EventParamsBuilder putString(String key, String value) {
        return put(key, new StringEventValue(value));
    }

    public final EventParamsBuilder setString(String key, String value) {
        return putString(key, value);
    }

    public final EventParamsBuilder putNullableString(String key, String value) {
        // A null string still adds the key, holding a PendingState instead of a string.
        return put(key, value == null ? new PendingState() : new StringEventValue(value));
    }

    public final EventParamsBuilder setNullableString(String key, String value) {
        return putNullableString(key, value);
    }

    /**
     * A null value leaves the key out.
     */
    public final EventParamsBuilder putOptionalString(String key, String value) {
        return value == null ? this : putString(key, value);
    }

    public final EventParamsBuilder putOptional(String key, String value) {
        return putOptionalString(key, value);
    }

    public final EventParamsBuilder putBoolean(String key, boolean value) {
        // The boolean is wrapped in ErrorEventValue, the type that getBoolean reads back under
        // kind 4.
        return put(key, new ErrorEventValue(value));
    }

    public final EventParamsBuilder setBoolean(String key, boolean value) {
        return putBoolean(key, value);
    }

    public final EventParamsBuilder putInt(int value, String key) {
        // Stored as a LongEventValue, just like putLong, so getInt and putLong values are
        // interchangeable.
        return put(key, new LongEventValue(value, false));
    }

    public final EventParamsBuilder putLong(long value, String key) {
        return put(key, new LongEventValue(value, false));
    }

    public final EventValue getOptional(String key) {
        return this.values.get(key);
    }

    public final String getOptionalString(String key) {
        EventValue value = this.values.get(key);
        // A key holding another kind yields null, the same as a missing key, so callers cannot
        // tell the two apart here.
        return value != null && value.kind == 3 ? ((StringEventValue) value).message : null;
    }

    public final List<EventValue> getOptionalArray(String key) {
        EventValue value = this.values.get(key);
        return value != null && value.kind == 7 ? ((ArrayEventValue) value).items : null;
    }

    public final String getString(String key) {
        String value = getOptionalString(key);
        if (value == null) {
            // The message names the key and the expected kind 3, not the kind actually found.
            throw KindMismatchException.Factory.create(this, key, 3);
        }
        return value;
    }

    public final int getInt(String key) {
        EventValue value = this.values.get(key);
        if (value == null || value.kind != 1) {
            throw KindMismatchException.Factory.create(this, key, 1);
        }
        // Narrowed by a plain cast, so a long above Integer.MAX_VALUE wraps: 2147483648 reads back
        // as -2147483648.
        return (int) ((LongEventValue) value).number;
    }

    public final boolean getBoolean(String key) {
        EventValue value = this.values.get(key);
        if (value == null || value.kind != 4) {
            throw KindMismatchException.Factory.create(this, key, 4);
        }
        return ((ErrorEventValue) value).value;
    }
}
