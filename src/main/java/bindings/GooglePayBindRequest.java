/*
 * Extends PurchaseRequest with an optional Google Pay token and payment method, adding both to the
 * parameters the parent class builds.
 */
package bindings;

import app.async.EventParamsBuilder;
import ii.Intrinsics;

public final class GooglePayBindRequest extends PurchaseRequest {
    public final String googlePayToken;
    public final String paymentMethod;

    public GooglePayBindRequest(String token, String purchaseToken, String email, String googlePayToken, String paymentMethod) {
        super(token, purchaseToken, email);
        Intrinsics.f("purchaseToken", purchaseToken);
        Intrinsics.f("email", email);
        this.googlePayToken = googlePayToken;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final EventParamsBuilder params() {
        // Starting from super.params keeps the parent's keys and appends these two on top;
        // putOptional lets either value be null.
        EventParamsBuilder params = super.params();
        params.putOptional("google_pay_token", this.googlePayToken);
        params.putOptional("payment_method", this.paymentMethod);
        return params;
    }
}
