/*
 * Builds a card number text field in code and gives the card form its digits, its validation and
 * its listeners. validate runs the current validator over the digits only, sets or clears the
 * field's error, and then hands the text as typed to callback. Until setValidator and setCallback
 * are called, every number passes and no callback runs.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import bindings.AbstractRule;
import bindings.CardType;
import bindings.TextValue;
import bindings.ValidationResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yango.eats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import payform.InputView;
import widgets.CardFocusListener;
import widgets.CardNumberWatcher;

/**
 * The card number field. It keeps the digits masked by the card type, reports focus and text
 * events as input 1, and tells its callback the masked number each time it validates.
 */
public final class CardNumberView extends LinearLayout implements InputView {
    /**
     * The input code of card number events.
     */
    public static final int h = 1;

    /**
     * Wraps the field's TextInputLayout; a.b.getEditText() returns the TextInputEditText added in
     * the constructor.
     */
    public final FieldBinding a;
    /**
     * The card type of the current number.
     */
    public CardType e_4 = CardType.UNKNOWN;
    /**
     * Told when the card type changes; may be null.
     */
    public Function1 d;
    /**
     * Told every focus and text event of the field.
     */
    public Function1 f = event -> Unit.INSTANCE;
    public AbstractRule validator;
    public Function1 callback;

    public CardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(layout.getContext());
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(text);
        layout.setHint(context.getString(R.string.paymentsdk_card_number_hint));
        addView(layout);
        this.a = new FieldBinding(layout);
        text.addTextChangedListener(new CardNumberWatcher(this));
        text.setOnFocusChangeListener(new CardFocusListener(this));
    }

    /**
     * The field that takes focus when the form opens.
     */
    public final android.view.View getFocusableInput() {
        return this.a.b.getEditText();
    }

    /**
     * The digits of the number, without the mask.
     */
    public final String getCardNumber() {
        // Every non-digit is stripped, e.g. "4111 1111" gives "41111111".
        return this.a.b.getEditText().getText().toString().replaceAll("[^0-9]", "");
    }

    /**
     * Null when the number passes the validator, or when there is no validator yet.
     */
    public final ValidationResult b() {
        return this.validator == null ? null : this.validator.apply(new TextValue(getCardNumber()));
    }

    @Override
    public final void validate(boolean showError) {
        // A non-null ValidationResult means the number fails; with no validator it never fails.
        boolean invalid = b() != null;
        // The error shows only when showError is true and the number fails. Any other call clears
        // it, so validate(false) while typing removes an earlier error.
        this.a.b.setError(showError && invalid ? getContext().getString(R.string.paymentsdk_card_number_error) : null);
        if (this.callback != null) {
            // The callback gets the text as typed, separators included, not the digits from
            // getCardNumber.
            this.callback.invoke(this.a.b.getEditText().getText().toString());
        }
    }

    /**
     * Replaces any earlier validator; null turns validation off, and then b() returns null.
     */
    public final void setValidator(AbstractRule validator) {
        this.validator = validator;
    }

    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void setOnCardTypeChangedListener(Function1 listener) {
        this.d = listener;
    }

    /**
     * Replaces the default listener in f, which ignores every event.
     */
    public final void setInputEventListener(Function1 listener) {
        this.f = listener;
    }
}
