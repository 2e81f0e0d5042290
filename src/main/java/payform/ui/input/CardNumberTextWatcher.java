/*
 * Reformats card number text as it is typed: it strips everything but digits, applies the mask of
 * the card type detected from them, and writes the result back over the whole field. When the
 * detected payment family changes, it stores the new type on the input, swaps the start icon for
 * that scheme and invokes h, if set, with the type. Each real change ends by passing a
 * completeness flag to a().
 */
package payform.ui.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.facebook.a0_2;
import com.yandex.payment.sdk.ui.view.card.CardNumberInput;

import java.util.ArrayList;

import bindings.PaymentCardScheme;
import bindings.CardType;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import app.cards.form.CardInputEvent;

import kotlin.jvm.functions.Function1;

import ixvolia.PaymentMappers;

import runtime.Checks;

import payment.kit.CardScheme;

import text.Masks;

public final class CardNumberTextWatcher implements TextWatcher {
    public final CardNumberInput input;
    public String lastText;

    public CardNumberTextWatcher(CardNumberInput cardNumberInput) {
        this.input = cardNumberInput;
        this.lastText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean complete = false;
        Checks.checkParameter("s", editable);
        if (this.input.getState() == CardNumberInput.State.MASKED) {
            return;
        }
        // Text equal to lastText is either unchanged or comes from the re-entrant call that the
        // replace below triggers, so both cases are skipped and the watcher does not loop.
        if (!Checks.areEqual(editable.toString(), this.lastText)) {
            CardNumberInput cardNumberInput = this.input;
            cardNumberInput.k.invoke(new CardInputEvent.TextChangeEvent(1));
            StringBuilder sb = new StringBuilder();
            int length = editable.length();
            // Only digits are kept, so mask spaces and pasted separators vanish: "4111 1111 1"
            // yields "411111111".
            for (int i = 0; i < length; i++) {
                char charAt = editable.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            ArrayList types = CardType.TYPES;
            CardType cardType = CardType.Companion.fromNumber(sb.toString());
            // Past the type's longest length, lastText is not updated, so the replace below
            // restores the previous formatted text and drops the extra digit.
            if (sb.length() <= ((Number) CollectionsKt.last(cardType.lengths)).intValue()) {
                this.lastText = Masks.format(sb.toString(), cardType.mask);
                // Filters are cleared so that no InputFilter alters the masked text when it is
                // written back.
                editable.setFilters(new InputFilter[0]);
            }
            editable.replace(0, editable.length(), this.lastText, 0, this.lastText.length());
            CardType newCardType = CardType.Companion.fromNumber(cardNumberInput.getCardNumber());
            PaymentCardScheme oldFamily = cardNumberInput.i.family;
            PaymentCardScheme newFamily = newCardType.family;
            if (oldFamily != newFamily) {
                cardNumberInput.i = newCardType;
                CardScheme cardScheme = PaymentMappers.toCardScheme(newFamily);
                Context context = cardNumberInput.getContext();
                Checks.checkValue("context", context);
                Number iconRes = a0_2.e(cardScheme, true);
                Drawable drawable = null;
                if (iconRes != null) {
                    int intValue = iconRes.intValue();
                    // A null result leaves drawable null, which removes the start icon.
                    drawable = ContextCompat.getDrawable(context, intValue);
                }
                cardNumberInput.binding.cardNumberText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
                Function1 cardTypeListener = cardNumberInput.h;
                if (cardTypeListener != null) {
                    cardTypeListener.invoke(cardNumberInput.i);
                }
            }
            // Completion is flagged once 16 digits are present, or the type's longest length when
            // that is shorter (15 for American Express); the validator then checks the length.
            if (sb.length() >= Math.min(16, CollectionsKt.last(newCardType.lengths))) {
                complete = true;
            }
            // The flag is passed on every real change, so it turns false again when digits are
            // deleted below the threshold.
            cardNumberInput.a(complete);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
