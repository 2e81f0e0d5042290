/*
 * Maps a list of id strings to one PaymentInfo.Card each and returns them as a resolved promise.
 */
package bindings;

import app.async.Promises;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.kit.PaymentInfo;

/**
 * Turns the ids of the payer's bound cards into the payment methods the sheet offers.
 */
public final class PaymentMethodsConverter extends Lambda implements Function1 {
    public final PaymentMethodsRepository repository;

    public PaymentMethodsConverter(PaymentMethodsRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        List<PaymentInfo> methods = new ArrayList<>();
        // The argument is a raw List and each element is cast to String, so a non-string element
        // throws ClassCastException.
        for (Object id : (List) obj) {
            methods.add(new PaymentInfo.Card((String) id));
        }
        // The promise is already resolved and no backend call is made. An empty input list gives
        // an empty list.
        return Promises.resolved(methods);
    }
}
