/*
 * Waits in a coroutine for the challenge web page's boolean result and reports it to the bouncer
 * model as a ChallengeResultWish for the given uid. The label field lets invokeSuspend run in two
 * passes: the first starts the await and returns if it suspends, and the resumed pass takes the
 * value handed back.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.internal.ui.common.web.WebData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the wish source's scope while the challenge page shows: awaits the page's answer and
 * sends it to the bouncer model as a wish.
 */
public final class ChallengeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BouncerWishSource wishSource;
    public final Uid uid;
    public final WebData<Boolean> webData;
    /**
     * 0 before the await, 1 after it; any other value on resume is an error.
     */
    private int label;

    public ChallengeContinuation(BouncerWishSource wishSource, Uid uid, WebData<Boolean> webData,
                                 Continuation<? super ChallengeContinuation> completion) {
        super(2, (Continuation<Object>) completion);
        this.wishSource = wishSource;
        this.uid = uid;
        this.webData = webData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same source, uid and web data, starting at label 0.
        return (Continuation) new ChallengeContinuation(wishSource, uid, webData, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ChallengeContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = webData.getResult().await(this);
                // Suspended: the awaited value comes back later as the argument of a second
                // invokeSuspend.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed await rethrows here, so no wish is sent for it.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Only a result equal to true counts as passed; false or null both send false.
        wishSource.send(new BouncerWish.ChallengeResultWish(uid, Boolean.TRUE.equals(result)));
        return Unit.INSTANCE;
    }
}
