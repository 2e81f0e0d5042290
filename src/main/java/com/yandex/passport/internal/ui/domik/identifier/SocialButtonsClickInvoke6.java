/*
 * Handles a click on the sixth social button as a one-argument suspend lambda. invoke puts the
 * given continuation into a fresh instance that carries the same callback and runs invokeSuspend
 * at once. invokeSuspend hands SocialButtonsHolder.sixthButtonConfiguration to the callback and
 * returns Unit without suspending.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.SocialConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import o9.c1_2;

@DebugMetadata(c = "com.yandex.passport.internal.ui.domik.identifier.SocialButtonsHolder$setOnClickListener$1$6", f = "SocialButtonsHolder.kt", l = {}, m = "invokeSuspend")
public final class SocialButtonsClickInvoke6 extends SuspendLambda implements Function1<Object, Object> {
    public final Function1<SocialConfiguration, Unit> $callback;

    public SocialButtonsClickInvoke6(Function1<? super SocialConfiguration, Unit> callback, Continuation<? super SocialButtonsClickInvoke6> completion) {
        super(1, (Continuation) completion);
        this.$callback = (Function1<SocialConfiguration, Unit>) callback;
    }

    @Override
    public final Object invoke(Object completion) {
        // A new instance per call keeps each run's coroutine state apart; only $callback is shared
        // between them.
        return new SocialButtonsClickInvoke6(this.$callback, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        c1_2.O($result);
        // The static field is read when the click runs, not when the lambda is built, so the
        // callback gets whatever value it holds at that moment.
        SocialConfiguration configuration = SocialButtonsHolder.sixthButtonConfiguration;
        this.$callback.invoke(configuration);
        return Unit.INSTANCE;
    }
}
