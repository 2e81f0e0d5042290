package com.yandex.passport.internal.methods.performer;


import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

/**
 * Legacy performer: the call's account accepts the login waiting on the track of the call's URI.
 */
public final class AcceptAuthPerformer extends Lambda implements Function2 {
    public static final AcceptAuthPerformer INSTANCE = new AcceptAuthPerformer();

    public AcceptAuthPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall.AcceptAuthInTrackMethod it = (MethodCall.AcceptAuthInTrackMethod) obj2;
        NullChecks.checkParameter("$this$legacyPerformer", providerDependencies);
        NullChecks.checkParameter("it", it);
        try {
            return providerDependencies.helperUtils.acceptAuthInTrack(it.uid.value, it.trackUri.value);
        } catch (Exception e) {
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
