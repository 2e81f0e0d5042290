/*
 * Converts the final CheckPaymentResponse of a binding poll into a BindResponse.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the last status of a binding poll into the bound card's result.
 */
public final class PollMapper extends Lambda implements Function1 {
    public static final PollMapper INSTANCE = new PollMapper();

    public PollMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CheckPaymentResponse response = (CheckPaymentResponse) obj;
        // Only the full payment method and the RRN are carried over. Status and redirect fields
        // are dropped.
        return new BindResponse(response.paymentMethodFull, response.rrn);
    }
}
