/*
 * Reformats a CardNumberView's text as the user types. It keeps only the digits, picks the card
 * type from them, applies that type's mask when the number fits, and writes the result back. It
 * then updates the view's card type, validates with false and sends a text change event. lastText
 * remembers the text last written, so the change caused by its own replace is recognized and
 * skipped.
 */
package widgets;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import app.cards.form.CardInputEvent;
import app.pelledex.CollectionUtils;
import bindings.CardType;
import kotlin.collections.CollectionsKt;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import kotlin.jvm.functions.Function1;
import runtime.Intrinsics;

import java.util.ArrayList;

public final class CardNumberWatcher implements TextWatcher {
    public final CardNumberView cardNumberView;
    public String lastText;

    public CardNumberWatcher(CardNumberView cardNumberView) {
        this.cardNumberView = cardNumberView;
        this.lastText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            Intrinsics.checkNotNullParameter("s", editable);
            // Guards against re-entry: the replace below triggers this method again, and the equal
            // text ends that call.
            if (!Intrinsics.areEqual(editable.toString(), this.lastText)) {
                StringBuilder sb = new StringBuilder();
                int length = editable.length();
                // Non-digit characters are dropped, e.g. "4111 1111-1" becomes "411111111".
                for (int i = 0; i < length; i++) {
                    char charAt = editable.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                ArrayList arrayList = CardType.TYPES;
                CardType format = CardType.Companion.fromNumber(sb.toString());
                // Only numbers no longer than the last entry of the type's lengths are masked. A
                // longer one leaves lastText as it was, so the old text is written back and the
                // extra digit is dropped.
                if (sb.length() <= ((Number) CollectionsKt.last(format.lengths)).intValue()) {
                    this.lastText = CollectionUtils.applyMask(sb.toString(), format.mask);
                    // Removes any input filters from the editable after a masked update.
                    editable.setFilters((InputFilter[]) new InputFilter[0]);
                }
                int length2 = editable.length();
                String str = this.lastText;
                // Replaces the whole text with lastText, which re-enters this method; the guard
                // above then returns at once.
                editable.replace(0, length2, str, 0, str.length());
                int i2 = CardNumberView.h;
                CardNumberView cardNumberView = this.cardNumberView;
                cardNumberView.getClass();
                // The type is read again from the view's own card number after the rewrite, not
                // from the digits gathered above.
                CardType currentFormat = CardType.Companion.fromNumber(cardNumberView.getCardNumber());
                // The listener d fires only when the family changes, not on every keystroke within
                // one family.
                if (cardNumberView.e_4.family != currentFormat.family) {
                    cardNumberView.e_4 = currentFormat;
                    Function1 listener = cardNumberView.d;
                    if (listener != null) {
                        listener.invoke(currentFormat);
                    }
                }
                cardNumberView.validate(false);
                cardNumberView.f.invoke(new CardInputEvent.TextChangeEvent(1));
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter("s", charSequence);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
