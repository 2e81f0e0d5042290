/*
 * Reads the expiration date from a numeric field capped at four digits. Focus changes go to
 * inputListener tagged with CODE, and losing focus runs updateState(false, true). isValid needs
 * exactly four digits and, when a validator is set, a pass for DateParts built from the first two
 * and last two digits. updateState derives the error text from the same check, shows or clears it,
 * and always tells the callback.
 */
package com.yandex.payment.sdk.ui.view.card;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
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
import payform.ui.input.ExpirationDateTextWatcher;
import payform.ui.input.ExpirationEditorActionListener;
import payform.ui.input.NoOpActionLambda;
import payform.ui.input.NoOpEventHandler;

/**
 * Expiration date field of the prebuilt card form: four digits, MMYY, the separator drawn by a span.
 */
public final class ExpirationDateInput extends LinearLayout {
    /** The form's code for this field in its input events. */
    public static final int CODE = 2;
    public final TextInputLayout layout;
    public final Binding binding;
    /**
     * These two start as no-ops so they can be invoked without null checks.
     */
    public Function1<? super CardInputEvent, Unit> inputListener = NoOpEventHandler.INSTANCE;
    public Function0<Unit> onKeyboardAction = NoOpActionLambda.INSTANCE;
    /** Told of every state update; the argument says whether focus may move on (true after typing). */
    public Function1<? super Boolean, Unit> callback;
    public Function1<? super String, Unit> onError;
    public AbstractRule validator;

    public ExpirationDateInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(this.layout.getContext());
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        this.layout.addView(text);
        this.layout.setHint(context.getString(R.string.paymentsdk_expiration_date_hint));
        addView(this.layout);
        this.binding = new Binding(text);
        text.addTextChangedListener(new ExpirationDateTextWatcher(this));
        text.setOnEditorActionListener(new ExpirationEditorActionListener(this));
        text.setOnFocusChangeListener((view, focused) -> {
            this.inputListener.invoke(new CardInputEvent.FocusChangeEvent(focused, CODE));
            if (!focused) {
                updateState(false, true);
            }
        });
    }

    public final String getText() {
        return this.layout.getEditText().getText().toString();
    }

    public final boolean isValid() {
        String text = getText();
        // "0925" is checked as DateParts("09", "25"); "092" fails the length test and the
        // validator is never consulted.
        return text.length() == 4 && (this.validator == null
                || this.validator.apply(new DateParts(text.substring(0, 2), text.substring(2))) == null);
    }

    /**
     * Validates the date. The error is shown when asked, or once all four digits are in; the
     * callback hears of every update, with notify as its move-focus flag.
     */
    public final void updateState(boolean notify, boolean showError) {
        String error = null;
        if (!isValid()) {
            // The validator is only reached when the length is four and isValid failed, and that
            // implies the validator is not null, since isValid returns true without one.
            ValidationResult result = getText().length() == 4 ? this.validator.apply(new DateParts(getText().substring(0, 2), getText().substring(2))) : null;
            // Fewer than four digits, or a failing result without its own message, both get the
            // generic expiration string.
            error = result != null && result.getMessage() != null ? result.getMessage() : getContext().getString(R.string.paymentsdk_expiration_date_error);
        }
        // At four digits the error is always updated, so a complete valid date clears it. Partial
        // text is only flagged when showError is set: losing focus on "09" shows the generic
        // error.
        if (showError || getText().length() == 4) {
            this.layout.setError(error);
            if (this.onError != null) {
                this.onError.invoke(error);
            }
        }
        if (this.callback != null) {
            this.callback.invoke(notify);
        }
    }

    public final Function0<Unit> getOnKeyboardAction() {
        return this.onKeyboardAction;
    }

    public final void setOnKeyboardAction(Function0<Unit> action) {
        this.onKeyboardAction = action;
    }

    public final void setValidator(AbstractRule validator) {
        this.validator = validator;
    }

    public final void setCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    public final void setOnError(Function1<? super String, Unit> onError) {
        this.onError = onError;
    }

    public final void setInputEventListener(Function1<? super CardInputEvent, Unit> listener) {
        this.inputListener = listener;
    }

    public static final class Binding {
        public final TextInputEditText paymentsdkPrebuiltExpirationDateInputText;

        public Binding(TextInputEditText paymentsdkPrebuiltExpirationDateInputText) {
            this.paymentsdkPrebuiltExpirationDateInputText = paymentsdkPrebuiltExpirationDateInputText;
        }
    }
}
