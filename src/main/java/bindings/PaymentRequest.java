/*
 * Builds the init_payment parameters from the token, optional email, SBP flag, SBP token mode and
 * order params.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Initiates the payment of an order; the backend answers with the purchase token of the payment.
 */
public final class PaymentRequest extends ApiRequest {
    public final String token;
    public final String email;
    public final boolean isSbp;
    public final SbpTokensMode sbpTokensMode;
    public final PaymentParams params;

    public PaymentRequest(String token, String email, boolean isSbp, SbpTokensMode sbpTokensMode, PaymentParams params) {
        this.token = token;
        this.email = email;
        this.isSbp = isSbp;
        this.sbpTokensMode = sbpTokensMode;
        this.params = params;
    }

    @Override
    public final String methodName() {
        return "init_payment";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        // token goes through putString, while email, sbp_tokens, amount and currency go through
        // putOptional.
        params.putString("token", this.token);
        params.putOptional("email", this.email);
        // sbp is always sent, even when it is false.
        params.putBoolean("sbp", this.isSbp);
        // A null mode passes null to putOptional instead of reading value from it.
        params.putOptional("sbp_tokens", this.sbpTokensMode == null ? null : this.sbpTokensMode.value);
        // Without params, neither amount nor currency is added. With params, each is added on its
        // own through putOptional.
        if (this.params != null) {
            params.putOptional("amount", this.params.amount);
            params.putOptional("currency", this.params.currency);
        }
        return params;
    }
}
