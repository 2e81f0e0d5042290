/*
 * Responds to an instance-ID token refresh call. The only work is a null check on the push
 * sender's scheduler, which throws NullPointerException when it is missing; otherwise Unit is
 * returned.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPerformer extends Lambda<Unit> implements Function2<ProviderDependencies, MethodCall.OnInstanceIdTokenRefreshMethod, Unit> {
    public static final ResetPerformer INSTANCE = new ResetPerformer();

    public ResetPerformer() {
        super(2);
    }

    @Override
    public final Unit invoke(ProviderDependencies providerDependencies, MethodCall.OnInstanceIdTokenRefreshMethod onInstanceIdTokenRefreshMethod) {
        ProviderDependencies providerDependencies2 = providerDependencies;
        MethodCall.OnInstanceIdTokenRefreshMethod it = onInstanceIdTokenRefreshMethod;
        Intrinsics.checkNotNullParameter(providerDependencies2, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scheduler is only checked for null here and is never invoked.
        Objects.requireNonNull(providerDependencies2.pushSender.scheduler);
        return Unit.INSTANCE;
    }
}
