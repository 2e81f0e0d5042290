/*
 * Handles a declined account upgrade by running RefuseUpgradeTask on the calling thread through
 * BlockingUtil.runBlocking and returning its outcome. Its dependency, though named
 * accountUpgradeRefuseUseCase, is a PostponeUpgradeUseCase.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.upgrader.PostponeUpgradeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class RefuseUpgradePerformer implements MethodPerformer3 {
    public final PostponeUpgradeUseCase accountUpgradeRefuseUseCase;

    public RefuseUpgradePerformer(PostponeUpgradeUseCase postponeUpgradeUseCase) {
        Intrinsics.checkNotNullParameter(postponeUpgradeUseCase, "accountUpgradeRefuseUseCase");
        this.accountUpgradeRefuseUseCase = postponeUpgradeUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.OnAccountUpgradeDeclinedMethod onAccountUpgradeDeclinedMethod = (MethodCall.OnAccountUpgradeDeclinedMethod) methodCall;
        Intrinsics.checkNotNullParameter(onAccountUpgradeDeclinedMethod, "method");
        // Blocks until the task completes, with no exception mapping at this level.
        return BlockingUtil.runBlocking(new RefuseUpgradeTask(this, onAccountUpgradeDeclinedMethod, null));
    }
}
