/*
 * Stores experiment overrides given with a call in the experiments preferences, as a legacy action
 * bound to provider dependencies. invoke first collects the call's experiments into an
 * insertion-ordered map from name to value. It then writes each entry to SharedPreferences,
 * removing keys whose value is null, and returns Unit.
 */
package com.yandex.passport.internal.methods.performer;

import android.content.SharedPreferences;

import com.yandex.passport.internal.methods.ApiMethod;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetExperimentFlagsLegacyPerformer extends Lambda<Object> implements Function2<ProviderDependencies, MethodCall.OverrideExperimentsMethod, Object> {

    public static final SetExperimentFlagsLegacyPerformer INSTANCE = new SetExperimentFlagsLegacyPerformer();

    public SetExperimentFlagsLegacyPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(ProviderDependencies internalProviderHelper, MethodCall.OverrideExperimentsMethod setExperimentFlags) {
        Intrinsics.f("$this$legacyPerformer", internalProviderHelper);
        Intrinsics.f("it", setExperimentFlags);
        Iterable<ApiMethod<String>> flags = setExperimentFlags.experiments;
        // The capacity is sized from the experiment count, or from 10 when the iterable is not a
        // collection, and is raised to at least 16. For example, 10 experiments give mapCapacity
        // 14, so 16 is used.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(flags, 10));
        LinkedHashMap<String, String> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ApiMethod<String> argument : flags) {
            // A repeated experiment name keeps only its last value, because a later put overwrites
            // the earlier one while the key keeps its first position.
            map.put(argument.methodName, argument.getResult());
        }
        // getClass throws NullPointerException when the experiments dependency is absent, before
        // any preference is written.
        internalProviderHelper.experiments.getClass();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Intrinsics.f("key", key);
            // Each entry opens and applies its own editor, so entries are saved one by one and
            // apply returns without waiting for the disk write.
            SharedPreferences sharedPreferences = internalProviderHelper.experiments.preferences;
            // A null value clears the override
            if (value == null) {
                sharedPreferences.edit().remove(key).apply();
            } else {
                sharedPreferences.edit().putString(key, value).apply();
            }
        }
        return Unit.INSTANCE;
    }
}
