/*
 * Continues a card binding once a response carrying a purchase token arrives. It records the token
 * in the shared analytics event context and then starts binding polling through
 * CardRepository.pollBinding. That promise is returned so the caller's chain waits for the polling
 * result.
 */
package bindings;

import app.async.Promise;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import tracking.EventContext;

public final class BindCardHandler extends Lambda implements Function1 {
    public final PaymentApiClient $request;
    public final CardRepository this$0;

    public BindCardHandler(CardRepository cardRepository, PaymentApiClient value) {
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
        // The token is stored under bind_card_purchase_token before polling starts, so it is
        // already in the shared context while polling runs.
        eventContext.values.put("bind_card_purchase_token", purchaseToken);
        promisePollBinding = CardRepository.pollBinding(this.this$0, purchaseToken, this.$request);
        return promisePollBinding;
    }
}
