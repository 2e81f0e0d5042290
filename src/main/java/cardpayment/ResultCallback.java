/*
 * Carries the result of the submitted card payment back to its CardPaymentStartPresenter. onError
 * reuses the presenter's onPaymentError. onSuccess closes the URI state and reports Success with
 * the bound card. Both casts throw ClassCastException if the caller passes another type.
 */
package cardpayment;

import payment.kit.PaymentError;
import payment.kit.BoundCard;

import ixvolia.Callback;

import events.CardEvents;
import events.UriEvents;

public final class ResultCallback implements Callback {

    public final CardPaymentStartPresenter presenter;

    public ResultCallback(CardPaymentStartPresenter cardPaymentStartPresenter) {
        this.presenter = cardPaymentStartPresenter;
    }

    @Override
    public final void onError(Object obj) {
        PaymentError paymentError = (PaymentError) obj;
        this.presenter.onPaymentError(paymentError);
    }

    @Override
    public final void onSuccess(Object obj) {
        BoundCard boundCard = (BoundCard) obj;
        CardPaymentStartPresenter cardPaymentStartPresenter = this.presenter;
        // Follows the same order as the error path: the URI state is closed before the final
        // processing state is reported.
        UriEvents uriEvents = cardPaymentStartPresenter.errorListener;
        if (uriEvents != null) {
            uriEvents.onState(UriEvents.UriState.Closed.INSTANCE);
        }
        CardEvents cardEvents = cardPaymentStartPresenter.stateListener;
        if (cardEvents != null) {
            cardEvents.onState(new CardEvents.ProcessingState.Success(boundCard));
        }
    }
}
