/*
 * Links the presenter's three sinks to three u_2 fields. Each inner observer pushes every state it
 * receives into its field through k(), and CardModeObserver also keeps the button tap handler. The
 * observers must be passed to bind() before the fields get any value.
 */
package cardpayment;

import androidx.lifecycle.u_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import events.CardEvents;
import events.ProcessingEvents;
import events.UriEvents;

public final class CardPaymentViewModel extends CardPaymentStartPresenter {

    public final u_2<CardEvents.ProcessingState> cardStateLiveData = new u_2<>();
    public final u_2<ProcessingEvents.ButtonState> modeLiveData = new u_2<>();
    public final u_2<UriEvents.UriState> errorLiveData = new u_2<>();
    /**
     * Holds the tap handler passed to CardModeObserver.onEvent by bind(). It is null until then,
     * and nothing in this class calls it.
     */
    public Function0<Unit> stateCallback;

    public final class CardErrorObserver implements UriEvents {
        public CardErrorObserver() {
        }

        @Override
        public final void onState(UriEvents.UriState state) {
            // Each sink writes to a separate field, so URI, button and processing states can be
            // observed independently.
            CardPaymentViewModel.this.errorLiveData.k(state);
        }
    }

    public final class CardModeObserver implements ProcessingEvents {
        public CardModeObserver() {
        }

        @Override
        public final void onEvent(Function0<Unit> callback) {
            CardPaymentViewModel.this.stateCallback = callback;
        }

        @Override
        public final void onState(ProcessingEvents.ButtonState state) {
            CardPaymentViewModel.this.modeLiveData.k(state);
        }
    }

    public final class CardStateObserver implements CardEvents {
        public CardStateObserver() {
        }

        @Override
        public final void onState(CardEvents.ProcessingState processingState) {
            CardPaymentViewModel.this.cardStateLiveData.k(processingState);
        }
    }
}
