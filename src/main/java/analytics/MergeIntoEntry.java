/*
 * Second pass of EventParams.merge: it puts the other instance's entries into the same target map,
 * so on a shared key they replace what the first pass wrote.
 */
package analytics;

import app.async.EventValue;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.Unit;

public final class MergeIntoEntry extends Lambda implements Function2 {
    public final Map<String, EventValue> $map;

    public MergeIntoEntry(LinkedHashMap linkedHashMap) {
        super(2);
        this.$map = linkedHashMap;
    }

    @Override // hi.Function2
    public final Object invoke(Object obj, Object obj2) {
        EventValue eventValue = (EventValue) obj;
        String str = (String) obj2;
        Intrinsics.f("v", eventValue);
        Intrinsics.f("k", str);
        // Takes the value first and the key second, matching how merge calls it.
        this.$map.put(str, eventValue);
        return Unit.INSTANCE;
    }
}
