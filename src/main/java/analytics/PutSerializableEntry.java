/*
 * Turns one event value into a serializable object through JsonItems and stores it under its key
 * in the payload map that AnalyticsEvent.send builds.
 */
package analytics;

import app.async.EventValue;

import bindings.JsonItems;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.Unit;

public final class PutSerializableEntry extends Lambda implements Function2 {
    public final Map<String, Object> $map;

    public PutSerializableEntry(LinkedHashMap linkedHashMap) {
        super(2);
        this.$map = linkedHashMap;
    }

    @Override // hi.Function2
    public final Object invoke(Object obj, Object obj2) {
        EventValue eventValue = (EventValue) obj;
        String str = (String) obj2;
        Intrinsics.f("v", eventValue);
        Intrinsics.f("k", str);
        Serializable serializable = JsonItems.toSerializable(eventValue);
        // A null conversion drops the key entirely instead of storing null, so values that cannot
        // be converted never reach the reporter.
        if (serializable != null) {
            this.$map.put(str, serializable);
        }
        return Unit.INSTANCE;
    }
}
