/*
 * Implements the pay step. onCardInputReady reports InProgress to the card sink, puts the button
 * into Loading, then submits a ResultCallback to presenterCallback, which brings the outcome back
 * to this presenter. If presenterCallback is null, nothing is submitted and the screen stays
 * loading.
 */
package cardpayment;

import events.CardEvents;
import events.ProcessingEvents;
import events.ScreenEventSink;

public class CardPaymentStartPresenter extends CardPaymentPresenter {

    public ScreenEventSink presenterCallback;

    @Override
    public final void onCardInputReady() {
        CardEvents cardEvents = this.stateListener;
        if (cardEvents != null) {
            cardEvents.onState(CardEvents.ProcessingState.InProgress.INSTANCE);
        }
        ProcessingEvents processingEvents = this.modeListener;
        if (processingEvents != null) {
            processingEvents.onState(ProcessingEvents.ButtonState.Loading.INSTANCE);
        }
        ScreenEventSink screenEventSink = this.presenterCallback;
        if (screenEventSink != null) {
            screenEventSink.submit(new ResultCallback(this));
        }
    }
}
