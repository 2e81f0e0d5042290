package kitfactory;

import bindings.ApiCaller;
import bindings.JsonItems;
import bindings.RetryPolicy;
import bindings.StatusParser;
import bindings.UnbindCardRequest;
import callbacks.PaymentKitCallback;
import kotlin.Unit;
import paymentkit.CardId;
import paymentkit.PaymentKitError;

/**
 * The payment module for one merchant and user: settings holds the user's card operations.
 */
public final class PaymentKit {
    public final String merchantToken;
    public final CardSettings settings;

    public PaymentKit(ApiCaller apiCaller, String oauthToken, String merchantToken) {
        this.merchantToken = merchantToken;
        this.settings = new CardSettings(apiCaller, oauthToken);
    }

    public static final class CardSettings {
        public final ApiCaller apiCaller;
        public final String oauthToken;

        public CardSettings(ApiCaller apiCaller, String oauthToken) {
            this.apiCaller = apiCaller;
            this.oauthToken = oauthToken;
        }

        /**
         * Throws at once when no user is signed in; the backend's answer goes to the callback.
         */
        public final void unbindCard(CardId cardId, PaymentKitCallback<Unit, PaymentKitError> callback) throws PaymentKitFactory.PaymentKitException {
            if (this.oauthToken == null) {
                throw new PaymentKitFactory.PaymentKitException("No signed-in user to unbind a card for");
            }
            this.apiCaller.execute(new UnbindCardRequest(this.oauthToken, cardId.value), item -> JsonItems.parse(item, StatusParser.INSTANCE), RetryPolicy.retryOnce)
                    .onSuccess(value -> {
                        callback.onSuccess(Unit.INSTANCE);
                        return Unit.INSTANCE;
                    })
                    .onError(error -> {
                        Throwable cause = (Throwable) error;
                        callback.error(new PaymentKitError(cause.getMessage(), cause));
                        return Unit.INSTANCE;
                    });
        }
    }
}
