/*
 * Adapts a PaymentCardFormController into a one-argument function that the card number view calls
 * with each CardInputEvent, which invoke passes to the static handleInputEvent with the stored
 * receiver.
 */
package payment.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import ii.Intrinsics;
import app.cards.form.CardInputEvent;
import kotlin.Unit;

public final class CardInputEventForwarder
        extends FunctionReference
        implements Function1 {
    public CardInputEventForwarder(Object receiver) {
        // The name and signature strings are metadata kept by FunctionReference; invoke does not
        // read them.
        super(1, receiver, PaymentCardFormController.class, "onInputEvent", "onInputEvent(Lcom/yandex/payment/sdk/ui/logic/InputEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        CardInputEvent event = (CardInputEvent) p0;
        Intrinsics.f("p0", event);
        PaymentCardFormController.handleInputEvent((PaymentCardFormController) this.receiver, event);
        return Unit.INSTANCE;
    }
}
