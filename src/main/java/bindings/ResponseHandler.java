/*
 * Continuation that uses the VerifyResponse only as a trigger: it calls
 * BindingManager.verifyPurchase with the stored purchase's token and callback, and returns that
 * call's result so the chain continues from it.
 */
package bindings;

import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda implements Function1 {
    public final BindingManager manager;
    public final PurchaseData purchase;
    public final BindingCallback callback;

    public ResponseHandler(BindingManager manager, PurchaseData purchase, BindingCallback callback) {
        super(1);
        this.manager = manager;
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        VerifyResponse response = (VerifyResponse) obj;
        l_2.f("response", response);
        Object result = BindingManager.verifyPurchase(manager, purchase.purchaseToken, callback);
        return result;
    }
}
