/*
 * A stateless mapper, shared through INSTANCE, that casts its input to PaymentResponse and returns
 * its purchaseToken field. Any other input type throws ClassCastException.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the purchase token out of an initiated payment.
 */
public final class StateReadyMapper extends Lambda implements Function1 {
    public static final StateReadyMapper INSTANCE = new StateReadyMapper();

    public StateReadyMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PaymentResponse) obj).purchaseToken;
    }
}
