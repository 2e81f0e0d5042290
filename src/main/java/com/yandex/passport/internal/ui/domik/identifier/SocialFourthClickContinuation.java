package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.SocialConfiguration;

@bi.e_2(c = "com.yandex.passport.internal.ui.domik.identifier.SocialButtonsHolder$setOnClickListener$1$4", f = "SocialButtonsHolder.kt", l = {}, m = "invokeSuspend")
public final class SocialFourthClickContinuation
        extends bi.i_2
        implements hi.l_2 {

    public final hi.l_2<SocialConfiguration, uh.u_2> onClickAction;

    public SocialFourthClickContinuation(hi.l_2<? super SocialConfiguration, uh.u_2> function1, zh.d_2<? super SocialFourthClickContinuation> continuation) {
        super(1, (zh.d_2) continuation);
        this.onClickAction = (hi.l_2<SocialConfiguration, uh.u_2>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        zh.d_2 continuation = (zh.d_2) obj;
        return new SocialFourthClickContinuation(this.onClickAction, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object result) {
        // Rethrows a failure carried in the resumed result before the action runs.
        o9.c1_2.O(result);
        SocialConfiguration socialConfiguration = SocialConfigurations.FOURTH;
        this.onClickAction.invoke(socialConfiguration);
        return uh.u_2.a;
    }
}
