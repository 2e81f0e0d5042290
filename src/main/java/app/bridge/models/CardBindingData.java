/*
 * Holds a bound card's id and session token and copies both, in that order, into a
 * JsBindingResponse for the JS API.
 */
package app.bridge.models;

import com.yandex.go.platform.js_api.models.JsBindingResponse;

import ii.l_2;

public final class CardBindingData {
    public final String cardId;
    public final String sessionToken;

    public CardBindingData(String cardId, String sessionToken) {
        l_2.f("cardId", cardId);
        this.cardId = cardId;
        this.sessionToken = sessionToken;
    }

    public final JsBindingResponse toJsResponse() {
        return new JsBindingResponse(cardId, sessionToken);
    }
}
