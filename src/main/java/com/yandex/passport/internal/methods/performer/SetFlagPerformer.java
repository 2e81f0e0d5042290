/*
 * Stores the boolean flag of a set-auto-login-disabled call in the provider's preference storage
 * and returns Unit. The value is written through the storage's delegate for that preference, which
 * takes the storage as owner and the matching property descriptor.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.Unit;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetFlagPerformer extends Lambda implements Function2 {
    public static final SetFlagPerformer INSTANCE = new SetFlagPerformer();

    public SetFlagPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall methodCall = (MethodCall) obj2;
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(methodCall, "it");
        // booleanValue() unboxes the flag, so a null value throws NullPointerException here.
        boolean flag = ((MethodCall.SetAutoLoginFromSmartlockDisabledMethod) methodCall).flag.value.booleanValue();
        PreferenceStorage storage = providerDependencies.storage;
        // The flag is a delegated preference of the storage; index 5 is its property.
        KProperty<Object> property = PreferenceStorage.delegatedProperties[5];
        Boolean value = flag;
        // Unlike the other legacy performers, nothing here is wrapped in a catch, so any exception
        // from the write propagates as is.
        storage.isAutoLoginFromSmartlockDisabledDelegate.setValue(storage, property, value);
        return Unit.INSTANCE;
    }
}
