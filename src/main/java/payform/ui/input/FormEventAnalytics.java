/*
 * Turns card form input events into analytics events for one payment mode. Focus and text changes
 * go to the reporter's focus and edit factories, together with the field and a scenario derived
 * from the payment mode. A completion event picks one of three validation-completed event names by
 * the completed field's ordinal. An error event sends the error text. Each built event is sent at
 * once, and event types or ordinals that match no branch send nothing.
 */
package payform.ui.input;

import scenario.ScenarioMapper;

import app.async.EventParamsBuilder;

import bindings.AnalyticsEvents;

import kotlin.Unit;

import app.cards.form.CardInputEvent;

import payment2.PaymentMode;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;


import util.EnumOrdinals;

public final class FormEventAnalytics extends Lambda implements Function1 {
    /**
     * Fixed at construction; the scenario of every focus, edit and completion event is derived
     * from it.
     */
    public final PaymentMode paymentMode;

    public FormEventAnalytics(PaymentMode paymentMode) {
        super(1);
        this.paymentMode = paymentMode;
    }

    @Override
    public final Object invoke(Object obj) {
        CardInputEvent cardInputEvent = (CardInputEvent) obj;
        Checks.checkParameter("event", cardInputEvent);
        if (cardInputEvent instanceof CardInputEvent.FocusChangeEvent) {
            AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
            CardInputEvent.FocusChangeEvent focusChangeEvent = (CardInputEvent.FocusChangeEvent) cardInputEvent;
            // The scenario is recomputed from paymentMode on each event rather than cached.
            int scenario = ScenarioMapper.toScenario(this.paymentMode);
            // getClass() on reporter throws NullPointerException if the field is null; the factory
            // methods called afterwards are static.
            reporter.getClass();
            AnalyticsEvents.EventFactory.fieldFocusChanged(focusChangeEvent.input, focusChangeEvent.focus, scenario).send();
        } else if (cardInputEvent instanceof CardInputEvent.TextChangeEvent) {
            AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
            int scenario = ScenarioMapper.toScenario(this.paymentMode);
            reporter.getClass();
            AnalyticsEvents.EventFactory.fieldEdited(((CardInputEvent.TextChangeEvent) cardInputEvent).input, scenario).send();
        } else if (cardInputEvent instanceof CardInputEvent.CompleteEvent) {
            // 0: card number, 1: expiration date, 2: CVN
            int ordinal = EnumOrdinals.ordinal(((CardInputEvent.CompleteEvent) cardInputEvent).input);
            // Ordinal 0 reaches the final else, ordinal 1 the middle else, and 2 the innermost
            // branch; any other ordinal falls through without sending.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
                        int scenario = ScenarioMapper.toScenario(this.paymentMode);
                        reporter.getClass();
                        String scenarioName = null;
                        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
                        // Scenario 0 gets no name: scenarioName stays null and is handed to
                        // putOptional as is.
                        if (scenario != 0) {
                            scenarioName = ScenarioMapper.name(scenario);
                        }
                        eventParamsBuilder.putOptional("scenario", scenarioName);
                        AnalyticsEvents.EventFactory.createEvent("payment_form_cvn_validation_completed", eventParamsBuilder).send();
                    }
                } else {
                    AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
                    int scenario = ScenarioMapper.toScenario(this.paymentMode);
                    reporter.getClass();
                    String scenarioName = null;
                    EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
                    if (scenario != 0) {
                        scenarioName = ScenarioMapper.name(scenario);
                    }
                    eventParamsBuilder.putOptional("scenario", scenarioName);
                    AnalyticsEvents.EventFactory.createEvent("payment_form_date_validation_completed", eventParamsBuilder).send();
                }
            } else {
                AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
                int scenario = ScenarioMapper.toScenario(this.paymentMode);
                reporter.getClass();
                String scenarioName = null;
                EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
                if (scenario != 0) {
                    scenarioName = ScenarioMapper.name(scenario);
                }
                eventParamsBuilder.putOptional("scenario", scenarioName);
                AnalyticsEvents.EventFactory.createEvent("payment_form_card_validation_completed", eventParamsBuilder).send();
            }
        } else if (cardInputEvent instanceof CardInputEvent.ErrorEvent) {
            AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
            String error = ((CardInputEvent.ErrorEvent) cardInputEvent).error;
            reporter.getClass();
            Checks.checkParameter("err", error);
            // Unlike the other branches, this one carries no scenario; the only parameter is the
            // error text under "value".
            EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
            eventParamsBuilder.put("value", error);
            AnalyticsEvents.EventFactory.createEvent("payment_form_validation_error", eventParamsBuilder).send();
        }
        return Unit.INSTANCE;
    }
}
