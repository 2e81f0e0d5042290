/*
 * Relays focus changes of a CardNumberView to its event function f as a FocusChangeEvent carrying
 * the new focus flag and code 1.
 */
package widgets;

import android.view.View;

import app.cards.form.CardInputEvent;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import runtime.Intrinsics;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final CardNumberView cardNumberView;

    public CardFocusListener(CardNumberView cardNumberView) {
        this.cardNumberView = cardNumberView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = CardNumberView.h;
        CardNumberView cardNumberView = this.cardNumberView;
        Intrinsics.checkNotNullParameter("this$0", cardNumberView);
        // The event is sent before any check, and the check on losing focus shows any error.
        cardNumberView.f.invoke(new CardInputEvent.FocusChangeEvent(z, 1));
        // Gaining focus (z true) only sends the event; validation waits until the field is left.
        if (!z) {
            cardNumberView.validate(true);
        }
    }
}
