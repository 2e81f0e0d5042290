/*
 * Builds the bind_card call at version 2 from the two tokens and a HashSpec, whose value is sent
 * as the cipher text and whose hashAlgorithm is sent as hash_algo. NewCardBindingLambda is what
 * sends it.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Binds a card whose data was encrypted on the device; the backend only sees the cipher text.
 */
public final class EncryptedCardRequest extends ApiRequest {
    public final String token;
    public final String serviceToken;
    public final HashSpec cardData;

    public EncryptedCardRequest(String token, String serviceToken, HashSpec cardData) {
        this.token = token;
        this.serviceToken = serviceToken;
        this.cardData = cardData;
    }

    @Override
    public final String methodName() {
        return "bind_card";
    }

    @Override
    public final int version() {
        // Overrides ApiRequest's default version; CheckPaymentRequest and GooglePayRequest keep
        // the default.
        return 2;
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.putOptional("token", this.token);
        params.putOptional("service_token", this.serviceToken);
        // cardData is dereferenced here, so it must be non-null or params() throws
        // NullPointerException.
        params.putOptional("card_data_encrypted", this.cardData.value);
        params.putString("hash_algo", this.cardData.hashAlgorithm);
        return params;
    }
}
