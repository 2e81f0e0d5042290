/*
 * Kotlin function object that takes the provider dependencies and a force-linkage call, passes the
 * call's pair of accounts to the linkage manager, and returns Unit.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.Unit;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer: links the call's two accounts at the backend.
 */
public final class PerformLinkagePerformer extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PerformLinkagePerformer INSTANCE = new PerformLinkagePerformer();

    public PerformLinkagePerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        // Unchecked casts: arguments of any other type fail here with ClassCastException, before
        // any linkage work starts.
        MethodCall.PerformLinkageForceMethod it = (MethodCall.PerformLinkageForceMethod) obj2;
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // The pair's first element is passed first and its second element second, so the order
            // inside the call's pair decides which account goes in each position.
            providerDependencies.linkageManager.performLinkageForce(it.param.value.getFirst(), it.param.value.getSecond());
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Any exception from performLinkageForce, checked or not, leaves invoke as it is,
            // without being wrapped.
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
