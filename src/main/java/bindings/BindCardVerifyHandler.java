/*
 * Handles the verify variant of card binding after a response with a purchase token arrives. It
 * stores the token in the shared event context and sends a bind_new_card_verify_completed event
 * carrying the token as bind_card_purchase_id. It then starts binding polling and attaches a
 * polling-status event to the polling promise before returning it.
 */
package bindings;

import analytics.AnalyticsEvent;
import app.async.EventParamsBuilder;
import app.async.Promise;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import tracking.EventContext;

public final class BindCardVerifyHandler extends Lambda implements Function1 {
    public final PaymentApiClient $request;
    public final CardRepository this$0;

    public BindCardVerifyHandler(CardRepository cardRepository, PaymentApiClient value) {
        super(1);
        this.this$0 = cardRepository;
        this.$request = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Promise promisePollBinding;
        PurchaseTokenHolder response = (PurchaseTokenHolder) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        EventContext eventContext = AnalyticsEvents.eventTracker;
        String purchaseToken = response.purchaseToken;
        eventContext.getClass();
        Intrinsics.checkNotNullParameter(purchaseToken, "value");
        eventContext.values.put("bind_card_purchase_token", purchaseToken);
        AnalyticsEvents.eventSink.getClass();
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.put("bind_card_purchase_id", purchaseToken);
        // This event is sent at once, before polling begins, so it marks that verification
        // returned a token, not that the binding finished.
        AnalyticsEvents.EventFactory.createEvent("bind_new_card_verify_completed", params).send();
        // The status event is created first and only receives the polling promise through
        // sendAsync once pollBinding has returned it.
        AnalyticsEvent analyticsEventCreateSimpleEvent = AnalyticsEvents.EventFactory.createSimpleEvent("bind_new_card_verify_polling_status");
        promisePollBinding = CardRepository.pollBinding(this.this$0, purchaseToken, this.$request);
        analyticsEventCreateSimpleEvent.sendAsync(promisePollBinding);
        return promisePollBinding;
    }
}
