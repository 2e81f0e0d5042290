/*
 * Next step once PurchaseData is available. With a non-null extra, it first binds the stored
 * wallet token through the manager's googlePayBinder, using extra as the order tag, and
 * ExternalBindingCallback then starts payment with the bound token. Without extra, it starts
 * payment at once, passing the raw token as the third argument and null as the fourth.
 */
package bindings;

import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValuesHandler extends Lambda implements Function1 {
    public final PaymentController manager;
    public final String googlePayToken;
    public final MethodPerformer callback;

    public ValuesHandler(PaymentController manager, String str, MethodPerformer bindingCallback) {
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
        MethodPerformer callback = this.callback;
        Object result;
        if (values.extra != null) {
            result = manager.googlePayBinder.bindGooglePay(googlePayToken, values.extra).then(
                    new ExternalBindingCallback(manager, values, callback)
            );
        } else {
            result = PaymentController.startGooglePay(manager, values, googlePayToken, null, callback);
        }
        return result;
    }
}
