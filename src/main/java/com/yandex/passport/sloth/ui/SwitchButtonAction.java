package com.yandex.passport.sloth.ui;

import o9.c1_2;

@bi.e_2(c = "com.yandex.passport.sloth.ui.SlothUiController$switchButton$1$2", f = "SlothUiController.kt", l = {}, m = "invokeSuspend")
public final class SwitchButtonAction extends bi.i_2 implements hi.l_2 {
    public final SlothUiController.ButtonState $action;

    public SwitchButtonAction(SlothUiController.ButtonState buttonState, zh.d_2<? super SwitchButtonAction> continuation) {
        super(1, (zh.d_2) continuation);
        this.$action = buttonState;
    }

    @Override
    public final Object invoke(Object obj) {
        zh.d_2 continuation = (zh.d_2) obj;
        // Each invocation gets a fresh copy bound to the given continuation, as Kotlin suspend
        // lambdas require.
        return new SwitchButtonAction(this.$action, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        // Rethrows if the incoming result is a failure before any work is done.
        c1_2.O(obj);
        ((SlothUiController.ButtonState.BackButton) this.$action).callback.invoke();
        return uh.u_2.a;
    }
}
