/*
 * A chain step that ignores its input and returns whatever the controller's prepareSession gives
 * when called with null, so the chain continues with that result.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Prepares the initiated payment's session: its purchase token and the payer's e-mail.
 */
public final class StateProcessStep extends Lambda implements Function1 {
    public final PaymentModel model;

    public StateProcessStep(PaymentModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.model.controller.prepareSession(null);
    }
}
