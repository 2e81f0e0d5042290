/*
 * A guard step in a promise chain. It throws when the controller holds no payment response and
 * otherwise returns its input unchanged, so later steps see the same value.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lets the payment go on only once the backend has initiated it.
 */
public final class StateCheckStep extends Lambda implements Function1 {
    public final PaymentModel model;

    public StateCheckStep(PaymentModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.model.controller.paymentResponse == null) {
            throw new PaymentException(2, 1, null, "Unable to perform payment: payment is not initialized.");
        }
        return obj;
    }
}
