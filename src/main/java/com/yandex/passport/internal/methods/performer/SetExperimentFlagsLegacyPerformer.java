package com.yandex.passport.internal.methods.performer;

import android.content.SharedPreferences;

import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.MethodArgument;
import com.yandex.passport.internal.provider.InternalProviderHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Legacy action for Method.SetExperimentFlags. It writes each flag into the experiment override
 * preferences.
 */
public final class SetExperimentFlagsLegacyPerformer extends Lambda implements Function2<InternalProviderHelper, Method.SetExperimentFlags, Object> {

    public static final SetExperimentFlagsLegacyPerformer INSTANCE = new SetExperimentFlagsLegacyPerformer();

    public SetExperimentFlagsLegacyPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(InternalProviderHelper internalProviderHelper, Method.SetExperimentFlags setExperimentFlags) {
        Intrinsics.f("$this$legacyPerformer", internalProviderHelper);
        Intrinsics.f("it", setExperimentFlags);
        Iterable<MethodArgument<String>> flags = (Iterable) setExperimentFlags.flags;
        // Flags are first gathered into a LinkedHashMap, so a key given twice keeps its last
        // value. Capacity is never below 16. It is sized from the argument count when the flags
        // form a collection, otherwise from a default of 10.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(flags, 10));
        LinkedHashMap<String, String> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (MethodArgument<String> argument : flags) {
            map.put(argument.key, (String) argument.getValue());
        }
        internalProviderHelper.experimentsOverrides.getClass();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Intrinsics.f("key", key);
            // Every flag gets its own editor and apply(). If a later key throws, the earlier keys
            // stay written.
            SharedPreferences sharedPreferences = internalProviderHelper.experimentsOverrides.preferences;
            // A null value clears the override
            if (value == null) {
                sharedPreferences.edit().remove(key).apply();
            } else {
                sharedPreferences.edit().putString(key, value).apply();
            }
        }
        // Unit is returned whether the map had entries or was empty.
        return Unit.INSTANCE;
    }
}
