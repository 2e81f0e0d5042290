/*
 * Serves the logout call by running a logout coroutine to completion on the calling thread. The
 * performer holds a challenge use case and a logout use case. It passes itself to the coroutine
 * together with the uid taken from the call.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.LogoutUseCase;

import ii.Intrinsics;

public final class LogoutPerformer implements MethodPerformer {
    public final GetChallengeUseCase challengeUseCase;
    public final LogoutUseCase logoutUseCase;

    public LogoutPerformer(GetChallengeUseCase getChallengeUseCase, LogoutUseCase logoutUseCase) {
        Intrinsics.f("challengeUseCase", getChallengeUseCase);
        Intrinsics.f("logoutUseCase", logoutUseCase);
        this.challengeUseCase = getChallengeUseCase;
        this.logoutUseCase = logoutUseCase;
    }

    @Override
    public final Object perform(MethodCall method) {
        MethodCall.LogoutMethod logout = (MethodCall.LogoutMethod) method;
        Intrinsics.f("method", logout);
        Uid uid = logout.param.value;
        // runBlocking makes perform synchronous. The calling thread waits until the coroutine
        // finishes and gets back whatever it produces.
        return BlockingUtil.runBlocking(new LogoutCoroutine(this, uid, null));
    }
}
