/*
 * Keeps the suspended state of ChallengeStartMiddleware.challenge between its suspension points.
 * The fields hold the saved locals, the value the coroutine was last resumed with, and the label
 * that records where challenge stopped. o re-enters challenge with this object so that it can
 * resume.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware", f = "ChallengeStartMiddleware.kt", l = {28, 44}, m = "challenge")
public final class ChallengeStartContinuation extends bi.c_2 {
    public Object L$0;
    // The ChallengeRequired action in progress, kept here so it is still available after a
    // suspension.
    public BouncerAction.ChallengeRequired L$1;
    public Object result;
    public int label;
    public final ChallengeStartMiddleware this$0;

    public ChallengeStartContinuation(ChallengeStartMiddleware challengeStartMiddleware, kotlin.coroutines.Continuation<? super ChallengeStartContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = challengeStartMiddleware;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The action argument is null on this path, so anything the resumed call needs must
        // already be held in this object's fields.
        return ChallengeStartMiddleware.challenge(this.this$0, null, this);
    }
}
