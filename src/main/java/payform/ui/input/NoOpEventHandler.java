package payform.ui.input;

import app.cards.form.CardInputEvent;

import functions.Callback1;

import lang.VoidValue;

import runtime.Checks;
import runtime.FunctionLambda;

/**
 * Default card event handler that accepts an event and does nothing, though a null event is still
 * rejected.
 */
public final class NoOpEventHandler extends FunctionLambda implements Callback1 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter("it", (CardInputEvent) obj);
        return VoidValue.INSTANCE;
    }
}
