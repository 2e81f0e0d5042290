/*
 * Reads the stored flag that disables automatic login from Smartlock and returns it as a Boolean.
 * It is a stateless two-argument function over provider dependencies and the method call. Nothing
 * from the call is used in the lookup; only the preference storage in ProviderDependencies is
 * read.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetBooleanFlagPerformer extends Lambda<Boolean> implements Function2<ProviderDependencies, MethodCall.IsAutoLoginFromSmartlockDisabledMethod, Boolean> {
    public static final GetBooleanFlagPerformer INSTANCE = new GetBooleanFlagPerformer();

    public GetBooleanFlagPerformer() {
        super(2);
    }

    @Override
    public final Boolean invoke(ProviderDependencies providerDependencies, MethodCall.IsAutoLoginFromSmartlockDisabledMethod isAutoLoginFromSmartlockDisabledMethod) {
        ProviderDependencies providerDependencies2 = providerDependencies;
        MethodCall.IsAutoLoginFromSmartlockDisabledMethod it = isAutoLoginFromSmartlockDisabledMethod;
        Intrinsics.checkNotNullParameter(providerDependencies2, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        PreferenceStorage preferenceStorage = providerDependencies2.storage;
        // The value comes from a delegated property of PreferenceStorage, looked up at index 5 of
        // delegatedProperties. Reordering that array would make this read a different property.
        return Boolean.valueOf(((Boolean) preferenceStorage.isAutoLoginFromSmartlockDisabledDelegate.getValue(preferenceStorage, PreferenceStorage.delegatedProperties[5])).booleanValue());
    }
}
