/*
 * Maps a card binding result onto a PaymentState with the same steps as CardErrorCallback. The
 * result object is cast to PaymentError on error or to BoundCard on success. eventState then gets
 * EventState.Clear, and screenState gets a Failure or Success carrying that object.
 */
package bindcard3;

import ixvolia.Callback;

import payment.kit.BoundCard;
import payment.kit.PaymentError;

import runtime.Intrinsics;

public final class CardResultCallback implements Callback {

    public final PaymentState paymentState;

    public CardResultCallback(PaymentState paymentState) {
        this.paymentState = paymentState;
    }

    @Override
    public final void onError(Object o) {
        PaymentError paymentError = (PaymentError) o;
        Intrinsics.f("error", paymentError);
        PaymentState state = this.paymentState;
        state.eventState.k(PaymentState.EventState.Clear.instance);
        PaymentState.ScreenState.Failure failure = new PaymentState.ScreenState.Failure(paymentError);
        state.screenState.k(failure);
    }

    @Override
    public final void onSuccess(Object o) {
        // Any argument that is not a BoundCard fails here with ClassCastException, so neither
        // eventState nor screenState changes.
        BoundCard boundCard = (BoundCard) o;
        Intrinsics.f("value", boundCard);
        PaymentState state = this.paymentState;
        state.eventState.k(PaymentState.EventState.Clear.instance);
        PaymentState.ScreenState.Success success = new PaymentState.ScreenState.Success(boundCard);
        state.screenState.k(success);
    }
}
