/*
 * Runs after a wallet token has been bound: it takes the BindingInfo token and calls
 * PaymentController.startGooglePay with that token in the fourth argument and null in the third,
 * the reverse of ValuesHandler's direct call without binding.
 */
package bindings;

import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExternalBindingCallback extends Lambda implements Function1 {
    public final PaymentController manager;
    public final PurchaseData purchase;
    public final MethodPerformer callback;

    public ExternalBindingCallback(PaymentController manager, PurchaseData purchase, MethodPerformer callback) {
        super(1);
        this.manager = manager;
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingInfo bindingInfo = (BindingInfo) obj;
        l_2.f("bindingInfo", bindingInfo);
        String token = bindingInfo.token;
        return PaymentController.startGooglePay(manager, purchase, null, token, callback);
    }
}
