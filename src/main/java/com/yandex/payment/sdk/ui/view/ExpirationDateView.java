/*
 * Builds the expiry date text field in code and splits its text into month and year for
 * validation. Each text change reports a TextChangeEvent to eventListener and validates without
 * showing an error. Losing focus reports a FocusChangeEvent and validates with the error shown,
 * while gaining focus only reports the event. validate runs the validator over the two parts, sets
 * or clears the error and then calls callback.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.cards.form.CardInputEvent;
import bindings.AbstractRule;
import bindings.DateParts;
import bindings.ValidationResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yango.eats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import payform.InputView;

/**
 * The expiry date field, "MM/YY". It reports focus and text events as input 2, shows an error
 * when it loses focus with an invalid date, and tells its callback each time it validates.
 */
public final class ExpirationDateView extends LinearLayout implements InputView {
    /**
     * Wraps the TextInputLayout; a.b.getEditText() returns the date text.
     */
    public final FieldBinding a;
    /**
     * Told every focus and text event of the field.
     */
    public Function1 eventListener = event -> Unit.INSTANCE;
    public AbstractRule validator;
    public Function0 callback;

    public ExpirationDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(layout.getContext());
        text.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        // Caps the text at five characters, the length of MM/YY; any further input is refused.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        layout.addView(text);
        layout.setHint(context.getString(R.string.paymentsdk_expiration_date_hint));
        addView(layout);
        this.a = new FieldBinding(layout);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // validate(false) while typing clears any error shown after the last loss of
                // focus.
                eventListener.invoke(new CardInputEvent.TextChangeEvent(2));
                validate(false);
            }
        });
        text.setOnFocusChangeListener((view, focused) -> {
            // Every focus change is reported, gained or lost, before any validation runs.
            this.eventListener.invoke(new CardInputEvent.FocusChangeEvent(focused, 2));
            if (!focused) {
                // Only leaving the field shows an error; entering it leaves any current error in
                // place.
                validate(true);
            }
        });
    }

    private String[] parts() {
        // Splits at the first "/" only: "MM/YY" gives "MM" and "YY", and "1/2/3" gives "1" and
        // "2/3".
        String[] parts = this.a.b.getEditText().getText().toString().split("/", 2);
        // Text without a slash becomes the month with an empty year, e.g. "12" gives "12" and "";
        // empty text gives two empty parts.
        return parts.length == 2 ? parts : new String[]{parts[0], ""};
    }

    public final String getExpirationMonth() {
        // Trimmed, so " 12 " reads as "12".
        return parts()[0].trim();
    }

    public final String getExpirationYear() {
        return parts()[1].trim();
    }

    /**
     * Null when the date passes the validator, or when there is no validator yet.
     */
    public final ValidationResult b() {
        // Each call reads the field's text twice, once for each part.
        return this.validator == null ? null : this.validator.apply(new DateParts(getExpirationMonth(), getExpirationYear()));
    }

    @Override
    public final void validate(boolean showError) {
        // Fails only on a non-null result; without a validator every date passes.
        boolean invalid = b() != null;
        this.a.b.setError(showError && invalid ? getContext().getString(R.string.paymentsdk_expiration_date_error) : null);
        if (this.callback != null) {
            this.callback.invoke();
        }
    }

    public final void setValidator(AbstractRule validator) {
        this.validator = validator;
    }

    public final void setCallback(Function0 callback) {
        this.callback = callback;
    }

    public final void setInputEventListener(Function1 listener) {
        this.eventListener = listener;
    }
}
