/*
 * A stateless two-argument function over ProviderDependencies and a GetLinkageCandidateMethod. It
 * asks the linkage component for a candidate master account for the call's value and converts a
 * found one into its PassportAccount form. Exceptions, checked ones included, leave unwrapped.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer: the account of this device that the call's account could be linked with, or null.
 */
public final class GetLinkageCandidatePerformer extends Lambda implements Function2 {
    /**
     * One shared instance: the function keeps no state, so every call can use it.
     */
    public static final GetLinkageCandidatePerformer INSTANCE = new GetLinkageCandidatePerformer();

    public GetLinkageCandidatePerformer() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall.GetLinkageCandidateMethod it = (MethodCall.GetLinkageCandidateMethod) obj2;
        // The message names come from the Kotlin receiver and parameter; a null argument throws
        // with that name.
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            MasterAccount candidate = providerDependencies.linkage.findCandidate(it.param.value);
            // No candidate gives null, not an exception.
            return candidate != null ? candidate.toPassportAccount() : null;
        } catch (Exception e) {
            // rethrow$ never returns; its RuntimeException return type only lets the call be
            // written as a throw statement.
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave invoke, which declares none,
        // without being wrapped.
        throw (T) thrown;
    }
}
