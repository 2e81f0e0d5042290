/*
 * Answers whether an account's master token is still valid by running a coroutine to completion on
 * the calling thread. The performer keeps an accounts retriever and a tombstone manager. It hands
 * itself and the uid from the call to MasterTokenTombstoneCoroutine.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;

import ii.Intrinsics;

public final class MasterTokenTombstonePerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;
    public final MasterTokenTombstoneManager masterTokenTombstoneManager;

    public MasterTokenTombstonePerformer(AccountsRetriever accountsRetriever, MasterTokenTombstoneManager masterTokenTombstoneManager) {
        Intrinsics.f("accountsRetriever", accountsRetriever);
        Intrinsics.f("masterTokenTombstoneManager", masterTokenTombstoneManager);
        this.accountsRetriever = accountsRetriever;
        this.masterTokenTombstoneManager = masterTokenTombstoneManager;
    }

    @Override
    public final Object perform(MethodCall method) {
        // Only IsMasterTokenValidMethod calls are handled here; any other call type reaching this
        // cast throws ClassCastException.
        MethodCall.IsMasterTokenValidMethod masterTokenTombstone = (MethodCall.IsMasterTokenValidMethod) method;
        Intrinsics.f("method", masterTokenTombstone);
        // The uid is unwrapped from the call's param before the coroutine starts, so the coroutine
        // receives the plain value.
        Uid uid = masterTokenTombstone.param.value;
        return BlockingUtil.runBlocking(new MasterTokenTombstoneCoroutine(this, uid, null));
    }
}
