/*
 * Wraps an optional card presenter. The constructor makes CardSettings only when a presenter is
 * given, and getSettings either returns it or throws the checked PaymentKitException, so every
 * card call passes that check first.
 */
package kitfactory;

import app.card.bind.CardBindingPresenter;
import callbacks.PaymentKitCallback;
import ixvolia.Callback;
import kotlin.Unit;
import payment.kit.PaymentError;
import paymentkit.CardId;
import paymentkit.PaymentKitError;

/**
 * The payment module for one merchant and user: settings holds the user's card operations, those of
 * the card presenter the payment graph builds for them (null when nobody is signed in).
 */
public final class PaymentKit {
    public final String merchantToken;
    /**
     * Null exactly when the constructor got a null presenter; it is never reassigned.
     */
    private final CardSettings settings;

    public PaymentKit(CardBindingPresenter presenter, String merchantToken) {
        this.merchantToken = merchantToken;
        this.settings = presenter == null ? null : new CardSettings(presenter);
    }

    /** Throws when no user is signed in. */
    public final CardSettings getSettings() throws PaymentKitFactory.PaymentKitException {
        if (this.settings == null) {
            throw new PaymentKitFactory.PaymentKitException("No signed-in user to unbind a card for");
        }
        return this.settings;
    }

    /**
     * Static, so it keeps no link to its kit; the presenter is public and final.
     */
    public static final class CardSettings {
        public final CardBindingPresenter presenter;

        public CardSettings(CardBindingPresenter presenter) {
            this.presenter = presenter;
        }

        /** Unbinds the card (the presenter's unbindCard); the backend's answer goes to the callback. */
        public final void unbindCard(CardId cardId, PaymentKitCallback<Unit, PaymentKitError> callback) {
            // Adapts the callbacks. Success always reports Unit.INSTANCE. An error becomes a
            // PaymentKitError that carries only the error's message, with null as its second
            // argument.
            this.presenter.unbindCard(cardId, new Callback<Unit, PaymentError>() {
                @Override
                public void onSuccess(Unit value) {
                    callback.onSuccess(Unit.INSTANCE);
                }

                @Override
                public void onError(PaymentError error) {
                    callback.error(new PaymentKitError(error.message, null));
                }
            });
        }
    }
}
