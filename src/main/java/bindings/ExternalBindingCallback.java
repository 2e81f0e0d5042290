package bindings;

import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Continues a purchase binding once the Google Pay token has been bound.
 */
public final class ExternalBindingCallback extends Lambda implements Function1 {
    public final BindingManager manager;
    public final PurchaseData purchase;
    public final BindingCallback callback;

    public ExternalBindingCallback(BindingManager manager, PurchaseData purchase, BindingCallback callback) {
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
        // The Google Pay token argument is null here because the bound token from bindingInfo is
        // passed in its place.
        return BindingManager.bindPurchase(manager, purchase, null, token, callback);
    }
}
