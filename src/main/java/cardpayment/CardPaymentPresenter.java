/*
 * Drives a card entry screen. bind() connects a PaymentCardForm to three event sinks: form state
 * changes update currentState and are turned by mapState into button states, and button taps
 * either validate the form or hand off to onCardInputReady() in a subclass. cardCallbacks turns
 * outside flow events into URI open or closed states, or into a form validation. onPaymentError
 * closes the URI state and reports a failure. Every sink field stays null until bind() runs, and
 * each use checks for null.
 */
package cardpayment;

import android.net.Uri;

import payment.kit.CardFlowCallbacks;
import payment.kit.PaymentError;


import kotlin.jvm.internal.Lambda;

import app.async.EventParamsBuilder;

import bindings.AnalyticsEvents;

import tracking.EventTracker;

import scenario.ScenarioMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import events.CardEvents;
import events.ProcessingEvents;
import events.UriEvents;

import payment2.PaymentCardForm;

public abstract class CardPaymentPresenter {

    public PaymentCardForm cardInput;

    /**
     * Updated by the state handler set in bind(). A button tap reads it to choose between the
     * next-step and pay actions.
     */
    public PaymentCardForm.CardFormState currentState = PaymentCardForm.CardFormState.CARD_NUMBER;

    public ProcessingEvents modeListener;

    public UriEvents errorListener;

    public CardEvents stateListener;

    /**
     * onCancel reports Closed and onUriReceived reports Open(uri) to the URI sink, onSubmit
     * validates the bound form, and onDismiss does nothing. Each of them is a no-op before bind().
     */
    public final CardFlowCallbacks cardCallbacks = new CardFlowCallbacks() {
        @Override
        public final void onCancel() {
            UriEvents uriEvents = CardPaymentPresenter.this.errorListener;
            if (uriEvents != null) {
                uriEvents.onState(UriEvents.UriState.Closed.INSTANCE);
            }
        }

        @Override
        public final void onDismiss() {
        }

        @Override
        public final void onSubmit() {
            PaymentCardForm paymentCardForm = CardPaymentPresenter.this.cardInput;
            if (paymentCardForm != null) {
                paymentCardForm.validateInput();
            }
        }

        @Override
        public final void onUriReceived(Uri uri) {
            UriEvents uriEvents = CardPaymentPresenter.this.errorListener;
            if (uriEvents != null) {
                uriEvents.onState(new UriEvents.UriState.Open(uri));
            }
        }
    };

    /**
     * The form listener is installed and the button set to Disabled(1) before modeListener is
     * stored. On a first bind, a state the form reports during setOnStateChangeListener therefore
     * updates currentState but reaches no sink. The card sink is sent Idle before it is stored.
     */
    public final void bind(PaymentCardForm paymentCardForm, ProcessingEvents processingEvents, UriEvents uriEvents, CardEvents cardEvents) {
        this.cardInput = paymentCardForm;
        final class CardStateHandler extends Lambda implements Function1 {
            public CardStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p0) {
                PaymentCardForm.CardFormState cardFormState = (PaymentCardForm.CardFormState) p0;
                CardPaymentPresenter cardPaymentPresenter = CardPaymentPresenter.this;
                cardPaymentPresenter.currentState = cardFormState;
                ProcessingEvents processingEvents = cardPaymentPresenter.modeListener;
                if (processingEvents != null) {
                    processingEvents.onState(cardPaymentPresenter.mapState(cardFormState));
                }
                return Unit.INSTANCE;
            }
        }
        paymentCardForm.setOnStateChangeListener(new CardStateHandler());
        // Disabled(1) is what mapState returns for ordinal 0, so the button starts disabled before
        // any state arrives.
        processingEvents.onState(new ProcessingEvents.ButtonState.Disabled(1));

        final class ButtonClickHandler extends Lambda implements Function0 {
            public ButtonClickHandler() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CardPaymentPresenter cardPaymentPresenter = CardPaymentPresenter.this;
                PaymentCardForm paymentCardForm = cardPaymentPresenter.cardInput;
                if (paymentCardForm == null) {
                    // The tap handler needs a bound form. cardInput is set only in bind(), so this
                    // guard throws when it was never given a form.
                    throw new IllegalStateException("Null card input");
                }
                // The button is only actionable in the states with ordinal 1 (next step) and 3 (pay)
                int i = cardPaymentPresenter.currentState.ordinal();
                if (i != 1) {
                    if (i != 3) {
                        // mapState disables the button for ordinals 0 and 2, so a tap in either
                        // state is rejected as an illegal state.
                        throw new IllegalStateException("Illegal card input state");
                    }
                    // The analytics scenario comes from the form's PaymentMode. The pay event is
                    // sent before onCardInputReady() passes control to the subclass.
                    int f = ScenarioMapper.toScenario(paymentCardForm.getMode());
                    EventParamsBuilder eventParams = new EventParamsBuilder(null);
                    eventParams.put("scenario", ScenarioMapper.name(f));
                    AnalyticsEvents.EventFactory.createEvent("new_card_pay_button-tapped", eventParams).send();
                    cardPaymentPresenter.onCardInputReady();
                } else {
                    EventTracker tracker = AnalyticsEvents.eventTracker;
                    int f2 = ScenarioMapper.toScenario(paymentCardForm.getMode());
                    EventParamsBuilder eventParams = new EventParamsBuilder(null);
                    eventParams.put("scenario", ScenarioMapper.name(f2));
                    AnalyticsEvents.EventFactory.createEvent("card_data_form_next_button-tapped", eventParams).send();
                    // On the next-step tap the form's input is validated after the event is
                    // reported; the next step arrives through the state change listener.
                    paymentCardForm.validateInput();
                }
                return Unit.INSTANCE;
            }
        }
        // The ProcessingEvents sink keeps the tap handler and decides when to call it.
        processingEvents.onEvent(new ButtonClickHandler());
        Unit unit = Unit.INSTANCE;
        this.modeListener = processingEvents;
        this.errorListener = uriEvents;
        cardEvents.onState(CardEvents.ProcessingState.Idle.INSTANCE);
        this.stateListener = cardEvents;
    }

    public abstract void onCardInputReady();

    /**
     * Closes the URI state first, then reports Failure carrying the error. Each step is skipped
     * while its sink is null.
     */
    public final void onPaymentError(PaymentError paymentError) {
        UriEvents uriEvents = this.errorListener;
        if (uriEvents != null) {
            uriEvents.onState(UriEvents.UriState.Closed.INSTANCE);
        }
        CardEvents cardEvents = this.stateListener;
        if (cardEvents != null) {
            cardEvents.onState(new CardEvents.ProcessingState.Failure(paymentError));
        }
    }

    /**
     * Maps by ordinal: 0 gives Disabled(1), 1 gives Enabled(1), 2 gives Disabled(2) and 3 gives
     * Enabled(2). Any other ordinal throws NoWhenBranchMatchedException. The method is not final,
     * so a subclass can change the mapping.
     */
    public ProcessingEvents.ButtonState mapState(PaymentCardForm.CardFormState cardFormState) {
        int ordinal = cardFormState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return new ProcessingEvents.ButtonState.Enabled(2);
                }
                return new ProcessingEvents.ButtonState.Disabled(2);
            }
            return new ProcessingEvents.ButtonState.Enabled(1);
        }
        return new ProcessingEvents.ButtonState.Disabled(1);
    }
}
