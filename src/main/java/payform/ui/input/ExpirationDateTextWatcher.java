/*
 * Formats the card expiration date field as the user types. onTextChanged records whether the last
 * edit added characters. afterTextChanged then reports a text-change event and zero-pads a lone
 * first digit above 1, both only for insertions. It next removes every CardNumberSpan, puts one
 * back over the second character once there are at least two, and finally asks the input to update
 * its state.
 */
package payform.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;

import app.cards.form.CardInputEvent;
import app.cards.form.CardNumberSpan;

public final class ExpirationDateTextWatcher implements TextWatcher {
    public final ExpirationDateInput dateInput;
    public boolean isInserting;

    public ExpirationDateTextWatcher(ExpirationDateInput dateInput) {
        this.dateInput = dateInput;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ii.l_2.f("editable", editable);
        boolean z = this.isInserting;
        ExpirationDateInput expirationDateInput = this.dateInput;
        if (z) {
            // The event is raised only on insertions; deletions skip both the event and the
            // padding.
            expirationDateInput.inputListener.invoke(new CardInputEvent.TextChangeEvent(2));
            // A first digit above 1 can only be a single-digit month, so it gets a leading zero
            if (editable.length() == 1 && Character.getNumericValue(editable.charAt(0)) > 1) {
                char charAt = editable.charAt(0);
                // For example, typing "4" becomes "04". Editing here makes the watcher run again;
                // the text now has length 2, so no further padding happens.
                editable.replace(0, 1, "0").append(charAt);
            }
        }
        CardNumberSpan[] paddingSpans = editable.getSpans(0, editable.length(), CardNumberSpan.class);
        ii.l_2.e("paddingSpans", paddingSpans);
        // Old spans are removed first, so repeated edits never leave stacked or stale spans
        // behind.
        for (CardNumberSpan cardNumberSpan : paddingSpans) {
            editable.removeSpan(cardNumberSpan);
        }
        int i = ExpirationDateInput.CODE;
        expirationDateInput.getClass();
        if (2 <= editable.length()) {
            // The span covers index 1 only, the second month digit, and is added only once that
            // digit exists.
            editable.setSpan(new CardNumberSpan(), 1, 2, 33);
        }
        expirationDateInput.updateState(true, false);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ii.l_2.f("s", charSequence);
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // True when characters were added rather than removed
        this.isInserting = i3 > i2;
    }
}
