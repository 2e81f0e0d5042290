/*
 * Picks both the method name and the single parameter key from mode.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Binds an SBP token (mode 0, value is the page to return to) or unbinds one (mode 1, value is
 * the token id).
 */
public final class SbpTokenRequest extends ApiRequest {
    public final String value;
    public final int mode;

    public SbpTokenRequest(String value, int mode) {
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final String methodName() {
        // Any mode other than 0 means unbind, not only mode 1.
        return this.mode == 0 ? "bind_sbp_token" : "unbind_sbp_token";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        // Exactly one parameter is sent: value goes in as return_url for mode 0 and as
        // sbp_token_id otherwise.
        params.putString(this.mode == 0 ? "return_url" : "sbp_token_id", this.value);
        return params;
    }
}
