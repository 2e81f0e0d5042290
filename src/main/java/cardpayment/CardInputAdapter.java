/*
 * Presents a swappable CardInputView as a PaymentCardForm with a fixed PaymentMode. The state
 * change listener lives here so it survives a swap. setOnStateChangeListener stores it and
 * forwards it to the attached view, and attachCardInput moves it onto a new view. clearInput and
 * validateInput forward to the attached view and do nothing while none is attached.
 */
package cardpayment;

import payment2.CardInputView;
import payment2.PaymentCardForm;
import payment2.PaymentMode;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CardInputAdapter implements PaymentCardForm {

    public CardInputView cardInputListener;

    public final PaymentMode mode;

    /**
     * Kept so that a view attached later still gets the same listener. It may be null.
     */
    public Function1<? super PaymentCardForm.CardFormState, Unit> stateChangeListener;

    public CardInputAdapter(PaymentMode paymentMode) {
        this.mode = paymentMode;
    }

    @Override
    public final void clearInput() {
        // The attached view must also implement PaymentCardForm, or this cast throws
        // ClassCastException. The same holds in validateInput.
        CardInputView cardInputListener = this.cardInputListener;
        if (cardInputListener != null) {
            ((PaymentCardForm) cardInputListener).clearInput();
        }
    }

    @Override
    public final void validateInput() {
        CardInputView cardInputListener = this.cardInputListener;
        if (cardInputListener != null) {
            ((PaymentCardForm) cardInputListener).validateInput();
        }
    }

    /**
     * The old view is detached first, so it can no longer report into this form. Passing null only
     * detaches. The masked-number and payment-system listeners are cleared on both views and never
     * set.
     */
    public final void attachCardInput(CardInputView newCardInput) {
        CardInputView previousCardInput = this.cardInputListener;
        if (previousCardInput != null) {
            previousCardInput.setOnStateChangeListener(null);
            previousCardInput.setMaskedCardNumberListener(null);
            previousCardInput.setCardPaymentSystemListener(null);
        }
        if (newCardInput != null) {
            newCardInput.setOnStateChangeListener(this.stateChangeListener);
            newCardInput.setMaskedCardNumberListener(null);
            newCardInput.setCardPaymentSystemListener(null);
        }
        this.cardInputListener = newCardInput;
    }

    @Override
    public final PaymentMode getMode() {
        return this.mode;
    }

    @Override
    public final void setOnStateChangeListener(Function1<? super PaymentCardForm.CardFormState, Unit> function1) {
        this.stateChangeListener = function1;
        CardInputView cardInput = this.cardInputListener;
        if (cardInput != null) {
            cardInput.setOnStateChangeListener(function1);
        }
    }
}
