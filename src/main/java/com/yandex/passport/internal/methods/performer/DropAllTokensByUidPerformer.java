/*
 * Takes the provider's dependencies and a DropAllTokensByUid call. It finds the stored account of
 * the uid through a fresh retrieval and has the token provider drop that account's client tokens.
 * Any exception reaches the caller as the same object, checked or not.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Drops every client token stored for the account of a uid; the account itself and its master
 * token stay.
 */
public final class DropAllTokensByUidPerformer extends Lambda<Unit> implements Function2<ProviderDependencies, MethodCall.DropAllTokensByUidMethod, Unit> {
    /**
     * Holds no state; everything the performer needs arrives through invoke.
     */
    public static final DropAllTokensByUidPerformer INSTANCE = new DropAllTokensByUidPerformer();

    public DropAllTokensByUidPerformer() {
        super(2);
    }

    @Override
    public final Unit invoke(ProviderDependencies providerDependencies, MethodCall.DropAllTokensByUidMethod method) {
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(method, "it");
        try {
            Uid uid = method.param.value;
            // An unknown uid throws AccountNotFoundException before any token is touched.
            MasterAccount account = providerDependencies.accounts.retrieve().getAccountByUid(uid);
            if (account == null) {
                throw new AccountNotFoundException(uid);
            }
            // The token provider receives the found account, not the uid.
            providerDependencies.tokenProvider.dropClientToken(account);
            return Unit.INSTANCE;
        } catch (Exception e) {
            // rethrow$ never returns, so the caught exception goes on to the caller as the same
            // object.
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the caught object itself is thrown.
        throw (T) thrown;
    }
}
