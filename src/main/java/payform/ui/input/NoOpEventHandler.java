/*
 * Event callback that discards the CardInputEvent it receives and returns Unit; the argument is
 * cast first, so a non-CardInputEvent throws ClassCastException before the parameter check.
 */
package payform.ui.input;

import app.cards.form.CardInputEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class NoOpEventHandler extends Lambda implements Function1 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter("it", (CardInputEvent) obj);
        return Unit.INSTANCE;
    }
}
