/*
 * A one-shot click action that switchButton attaches to the Back button. invoke makes a fresh copy
 * bound to the given continuation and runs o. Running o invokes the callback held by the stored
 * BackButton and returns.
 */
package com.yandex.passport.sloth.ui;

import o9.c1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.sloth.ui.SlothUiController$switchButton$1$2", f = "SlothUiController.kt", l = {}, m = "invokeSuspend")
public final class SwitchButtonAction extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    // o casts this to BackButton, so it must hold a BackButton or the click throws
    // ClassCastException. switchButton only creates this action in its BackButton branch.
    public final SlothUiController.ButtonState $action;

    public SwitchButtonAction(SlothUiController.ButtonState buttonState, kotlin.coroutines.Continuation<? super SwitchButtonAction> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.$action = buttonState;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        // Each invocation makes a new instance that shares the same button state, so continuations
        // are never reused across clicks.
        return new SwitchButtonAction(this.$action, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        c1_2.O(obj);
        ((SlothUiController.ButtonState.BackButton) this.$action).callback.invoke();
        return uh.u_2.a;
    }
}
