/*
 * Shared listener for CardInputEvent values that accepts an event and returns without acting on
 * it.
 */
package payform.ui.input;

import app.cards.form.CardInputEvent;

public final class KeyboardActionLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final KeyboardActionLambda INSTANCE = new KeyboardActionLambda();

    public KeyboardActionLambda() {
        super(1);
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        ii.l_2.f("it", (CardInputEvent) obj);
        return uh.u_2.a;
    }
}
