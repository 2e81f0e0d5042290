/*
 * Keeps an ordered map from keys to typed event values, with puts for strings and long values and
 * a merge that returns a new instance. The map constructor copies the given entries in through
 * CopyEntry.
 */
package analytics;

import app.async.EventValue;
import app.async.LongEventValue;
import app.async.StringEventValue;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.Unit;

public final class EventParams {
    public final LinkedHashMap params = new LinkedHashMap();

    /**
     * Puts each pair into the outer params; callers pass the value first and the key second, the
     * reverse of forEach order.
     */
    public final class CopyEntry extends Lambda implements Function2 {
        public CopyEntry() {
            super(2);
        }

        @Override // hi.Function2
        public final Object invoke(Object obj, Object obj2) {
            EventValue eventValue = (EventValue) obj;
            String str = (String) obj2;
            Intrinsics.f("v", eventValue);
            Intrinsics.f("k", str);
            EventParams.this.params.put(str, eventValue);
            return Unit.INSTANCE;
        }
    }

    public EventParams(Map<String, EventValue> map) {
        Function2 entryAction = new CopyEntry();
        map.forEach((k, v) -> entryAction.invoke(v, k));
    }

    public EventParams() {
        throw null;
    }

    /**
     * Copies this map and then other's into a fresh map, so other's value wins on a duplicate key
     * and neither input changes. For example, {a:1,b:2} merged with {b:9} gives {a:1,b:9}.
     */
    public final EventParams merge(EventParams other) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Function2 entryAction = new MergeCopyEntry(linkedHashMap);
        this.params.forEach((k, v) -> entryAction.invoke(v, k));
        Function2 mergeAction = new MergeIntoEntry(linkedHashMap);
        other.params.forEach((k, v) -> mergeAction.invoke(v, k));
        return new EventParams(linkedHashMap);
    }

    /**
     * Takes the value before the key, the reverse of putString.
     */
    public final void putTimestamp(long timestamp, String key) {
        this.params.put(key, new LongEventValue(timestamp, true));
    }

    public final void putString(String key, String value) {
        this.params.put(key, new StringEventValue(value));
    }
}
