package payform.ui.input;

import app.cards.form.CardInputEvent;

import functions.Callback1;

import lang.VoidValue;

import runtime.Checks;
import runtime.FunctionLambda;

/**
 * Default card event receiver that ignores the event after rejecting null.
 */
public final class NoOpEventReceiver extends FunctionLambda implements Callback1 {
    public static final NoOpEventReceiver INSTANCE = new NoOpEventReceiver();

    public NoOpEventReceiver() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter("it", (CardInputEvent) obj);
        return VoidValue.INSTANCE;
    }
}
