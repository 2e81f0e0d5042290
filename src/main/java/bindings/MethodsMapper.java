/*
 * Passes a PaymentMethods value through the methodsFilter of the held CardBindingService and
 * returns whatever that filter produces.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MethodsMapper extends Lambda implements Function1 {
    public final CardBindingService cardBinding;

    public MethodsMapper(CardBindingService cardBinding) {
        super(1);
        this.cardBinding = cardBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentMethods paymentMethods = (PaymentMethods) obj;
        Intrinsics.f("methods", paymentMethods);
        // The filter is read from the service on each call rather than copied in the constructor.
        return this.cardBinding.methodsFilter.apply(paymentMethods);
    }
}
