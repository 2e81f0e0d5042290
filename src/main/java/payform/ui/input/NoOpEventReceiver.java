/*
 * Do-nothing Function1 for card input events: it casts the argument to CardInputEvent, runs the
 * parameter check on it and returns Unit without other effects.
 */
package payform.ui.input;

import app.cards.form.CardInputEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class NoOpEventReceiver extends Lambda implements Function1 {
    public static final NoOpEventReceiver INSTANCE = new NoOpEventReceiver();

    public NoOpEventReceiver() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter("it", (CardInputEvent) obj);
        return Unit.INSTANCE;
    }
}
