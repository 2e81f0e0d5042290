/*
 * Reads one Boolean flag from the per-uid preference storage through its delegated property and
 * returns it.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the account's auto-login switch that SetAccountFlagPerformer writes.
 */
public final class IsAutoLoginDisabledPerformer extends Lambda<Boolean> implements Function2<ProviderDependencies, MethodCall.IsAutoLoginDisabledMethod, Boolean> {
    public static final IsAutoLoginDisabledPerformer INSTANCE = new IsAutoLoginDisabledPerformer();

    public IsAutoLoginDisabledPerformer() {
        super(2);
    }

    @Override
    public final Boolean invoke(ProviderDependencies providerDependencies, MethodCall.IsAutoLoginDisabledMethod method) {
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(method, "it");
        // The storage is scoped to the call's uid, so each account has its own flag.
        PreferenceStorage.UidStorage flags = providerDependencies.storage.forUid(method.param.value);
        // The delegate is read directly, given the storage and the property metadata at
        // delegatedProperties[0], and the result is cast to Boolean.
        return (Boolean) flags.autoLoginFlagDelegate.getValue(flags, PreferenceStorage.UidStorage.delegatedProperties[0]);
    }
}
