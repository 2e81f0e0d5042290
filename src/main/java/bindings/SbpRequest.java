/*
 * A supply_payment request for SBP payment by QR, sent without a token.
 */
package bindings;

import app.async.EventParamsBuilder;

/**
 * Pays through SBP by the merchant's QR link.
 */
public final class SbpRequest extends PurchaseRequest {
    public final String merchantId;

    public SbpRequest(String merchantId, String purchaseToken, String email) {
        // The base token is passed as null. The purchase token and email go through unchanged.
        super(null, purchaseToken, email);
        this.merchantId = merchantId;
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = super.params();
        params.putString("payment_method", "sbp_qr");
        // merchant_id is optional and payment_method is always sbp_qr. Both are added after the
        // base keys.
        params.putOptional("merchant_id", this.merchantId);
        return params;
    }
}
