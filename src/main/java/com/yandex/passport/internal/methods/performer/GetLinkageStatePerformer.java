/*
 * A stateless function that passes the call's first and second values to the linkage helper and
 * returns the state it gives. Any exception passes through unwrapped by the same rethrow helper.
 */
package com.yandex.passport.internal.methods.performer;


import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer: how the parent account stands linked with the child account, as the backend says.
 */
public final class GetLinkageStatePerformer extends Lambda implements Function2 {
    /**
     * One shared instance, since the function holds no state.
     */
    public static final GetLinkageStatePerformer INSTANCE = new GetLinkageStatePerformer();

    public GetLinkageStatePerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall.GetLinkageStateMethod it = (MethodCall.GetLinkageStateMethod) obj2;
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // first goes as the helper's first argument and second as its second; swapping them
            // changes which account is asked about.
            return providerDependencies.linkageHelper.getLinkageState(it.first.value, it.second.value);
        } catch (Exception e) {
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the inferred T lets checked exceptions escape invoke without a throws clause
        // or a wrapper.
        throw (T) thrown;
    }
}
