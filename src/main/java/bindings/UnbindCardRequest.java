/*
 * A backend request for the unbind_card method. Its parameters carry the OAuth token and the id of
 * the card to unbind.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;

/**
 * Unbinds one of the user's cards; the OAuth token names the user.
 */
public final class UnbindCardRequest extends ApiRequest {
    public final String token;
    public final String cardId;

    public UnbindCardRequest(String token, String cardId) {
        this.token = token;
        this.cardId = cardId;
    }

    @Override
    public final String methodName() {
        return "unbind_card";
    }

    @Override
    public final EventParamsBuilder params() {
        // A fresh builder is made on every call. The token goes in through putOptional and may be
        // null, while card_id goes in through putString.
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.putOptional("token", this.token);
        params.putString("card_id", this.cardId);
        return params;
    }
}
