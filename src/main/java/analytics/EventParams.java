package analytics;

import app.async.EventValue;
import app.async.LongEventValue;
import app.async.StringEventValue;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

import app.payments.PaymentUtils;

import kotlin.Unit;

/**
 * Ordered key-to-value bag for event fields. Writing to an existing key replaces its value.
 */
public final class EventParams {
    public final LinkedHashMap params = new LinkedHashMap();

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
            PaymentUtils.putEntry(EventParams.this.params, str, eventValue);
            return Unit.INSTANCE;
        }
    }

    /**
     * Copies the entries into this object's own map, so later writes do not affect the source.
     */
    public EventParams(Map<String, EventValue> map) {
        PaymentUtils.forEachEntry(map, new CopyEntry());
    }

    /**
     * Always throws, so the map constructor must be used.
     */
    public EventParams() {
        throw null;
    }

    /**
     * Returns a new object and leaves both inputs unchanged. On clashing keys the other object's
     * value wins.
     */
    public final EventParams merge(EventParams other) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PaymentUtils.forEachEntry(this.params, new MergeCopyEntry(linkedHashMap));
        PaymentUtils.forEachEntry(other.params, new MergeIntoEntry(linkedHashMap));
        return new EventParams(linkedHashMap);
    }

    public final void putTimestamp(long timestamp, String key) {
        PaymentUtils.putEntry(this.params, key, new LongEventValue(timestamp, true));
    }

    public final void putString(String key, String value) {
        PaymentUtils.putEntry(this.params, key, new StringEventValue(value));
    }
}
