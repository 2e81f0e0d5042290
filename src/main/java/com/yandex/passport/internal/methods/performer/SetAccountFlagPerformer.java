/*
 * Stores a per-account boolean flag from the call in the account's preference storage. The uid
 * selects a UidStorage, and the value is written through its auto-login delegate. No check that an
 * account exists for the uid is made here.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Performer of the {@link MethodCall.SetAccountFlag}
 */
public final class SetAccountFlagPerformer extends Lambda implements Function2 {

    public static final SetAccountFlagPerformer INSTANCE = new SetAccountFlagPerformer();

    public SetAccountFlagPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall methodCall = (MethodCall) obj2;
        Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
        Intrinsics.checkNotNullParameter("it", methodCall);

        MethodCall.SetAutoLoginDisabledMethod setAccountFlag = (MethodCall.SetAutoLoginDisabledMethod) methodCall;
        Uid uid = setAccountFlag.uid.value;
        // Unboxing the wrapped Boolean fails with NullPointerException if the call carries no
        // value.
        boolean booleanValue = setAccountFlag.flag.value.booleanValue();

        PreferenceStorage.UidStorage flags = providerDependencies.storage.forUid(uid);
        // The descriptor at index 0 of delegatedProperties goes with the auto-login delegate's
        // setValue, which writes booleanValue for this uid.
        flags.autoLoginFlagDelegate.setValue(flags, PreferenceStorage.UidStorage.delegatedProperties[0], booleanValue);
        return Unit.INSTANCE;
    }
}
