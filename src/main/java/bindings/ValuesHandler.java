package bindings;

import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.PaymentFlow;

/**
 * Picks the binding path once the purchase values are known.
 */
public final class ValuesHandler extends Lambda implements Function1 {
    public final BindingManager manager;
    public final String googlePayToken;
    public final BindingCallback callback;

    public ValuesHandler(BindingManager manager, String str, PaymentFlow.Callback bindingCallback) {
        super(1);
        this.manager = manager;
        this.googlePayToken = str;
        this.callback = bindingCallback;
    }

    @Override
    public final Object invoke(Object t) {
        PurchaseData values = (PurchaseData) t;
        l_2.f("values", values);
        String googlePayToken = this.googlePayToken;
        BindingCallback callback = this.callback;
        Object result;
        // With extra set, the Google Pay token is first bound under that tag, and the resulting
        // token is then used for the purchase.
        if (values.extra != null) {
            result = manager.googlePayBinder.bindGooglePay(googlePayToken, values.extra).then(
                    new ExternalBindingCallback(manager, values, callback)
            );
        } else {
            // Without extra, the raw Google Pay token goes straight to bindPurchase.
            result = BindingManager.bindPurchase(manager, values, googlePayToken, null, callback);
        }
        return result;
    }
}
