/*
 * Builds verify_sbp_token from the token id, verification id, guess and challenge type.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Sends the payer's answer to an SBP token challenge.
 */
public final class SbpVerifyRequest extends ApiRequest {
    public final String tokenId;
    public final String verificationId;
    public final String guess;
    public final ChallengeType type;

    public SbpVerifyRequest(String tokenId, String verificationId, String guess, ChallengeType type) {
        this.tokenId = tokenId;
        this.verificationId = verificationId;
        this.guess = guess;
        this.type = type;
    }

    @Override
    public final String methodName() {
        return "verify_sbp_token";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        // Token id and type are optional, while the verification id and the guess always go
        // through putString.
        params.putOptional("sbp_token_id", this.tokenId);
        params.putString("verification_id", this.verificationId);
        params.putString("guess", this.guess);
        // A null type passes null to putOptional instead of reading its value.
        params.putOptional("type", this.type == null ? null : this.type.value);
        return params;
    }
}
