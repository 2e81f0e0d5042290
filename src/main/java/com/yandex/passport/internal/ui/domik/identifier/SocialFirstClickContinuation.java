/*
 * A click action that passes SocialConfigurations.FIRST to a stored callback; SocialButtonsHolder
 * attaches it to vkButton. invoke takes the object passed in, builds a fresh instance holding the
 * same callback, and runs o on it, which calls the callback once and returns.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.SocialConfiguration;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.domik.identifier.SocialButtonsHolder$setOnClickListener$1$1", f = "SocialButtonsHolder.kt", l = {}, m = "invokeSuspend")
public final class SocialFirstClickContinuation
        extends bi.i_2
        implements kotlin.jvm.functions.Function1<Object, Object> {

    public final kotlin.jvm.functions.Function1<SocialConfiguration, kotlin.Unit> onClickAction;

    public SocialFirstClickContinuation(kotlin.jvm.functions.Function1<? super SocialConfiguration, kotlin.Unit> function1, kotlin.coroutines.Continuation<? super SocialFirstClickContinuation> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        // The callback is kept as given; the cast only narrows its declared type, so invoke can
        // hand it to each new instance.
        this.onClickAction = (kotlin.jvm.functions.Function1<SocialConfiguration, kotlin.Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        return new SocialFirstClickContinuation(this.onClickAction, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object result) {
        o9.c1_2.O(result);
        SocialConfiguration socialConfiguration = SocialConfigurations.FIRST;
        this.onClickAction.invoke(socialConfiguration);
        return uh.u_2.a;
    }
}
