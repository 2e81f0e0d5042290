/*
 * Runs a masked numeric field for the CVN, limited to four characters. Focus changes go to
 * listener g tagged with code i, and losing focus runs b(true) so any error becomes visible. b
 * asks getValidationError for a message, updates the layout's error and onError, then invokes
 * callback. setCardType writes the card type into the validator itself, so the next check uses it.
 */
package com.yandex.payment.sdk.ui.view.card;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.cards.form.CardInputEvent;
import bindings.AbstractRule;
import bindings.CardType;
import bindings.CvnValidator;
import bindings.TextValue;
import bindings.ValidationResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yango.eats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import payform.ui.input.CvnEditorActionListener;
import payform.ui.input.CvnTextWatcher;
import payform.ui.input.NoOpActionLambda;
import payform.ui.input.NoOpEventHandler;

/**
 * CVN field of the prebuilt card form: checks the code with its validator and reports its events.
 */
public final class CvnInput extends LinearLayout {
    /** The form's code for this field in its input events. */
    public static final int i = 3;
    public final TextInputLayout layout;
    public Function1<? super CardInputEvent, Unit> g = NoOpEventHandler.INSTANCE;
    public Function0<Unit> onKeyboardAction = NoOpActionLambda.INSTANCE;
    public Function0<Unit> callback;
    public Function1<? super String, Unit> onError;
    public AbstractRule validator;

    public CvnInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(this.layout.getContext());
        text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter only caps the length at four; whether three digits are enough is left to the
        // validator.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        this.layout.addView(text);
        this.layout.setHint(context.getString(R.string.paymentsdk_cvn_hint));
        addView(this.layout);
        text.addTextChangedListener(new CvnTextWatcher(this));
        text.setOnEditorActionListener(new CvnEditorActionListener(this));
        text.setOnFocusChangeListener((view, focused) -> {
            this.g.invoke(new CardInputEvent.FocusChangeEvent(focused, i));
            if (!focused) {
                b(true);
            }
        });
    }

    public final String getCvn() {
        return this.layout.getEditText().getText().toString();
    }

    /** Null when the code passes the validator, else the message to show. */
    public final String getValidationError() {
        // With no validator the result is always null, so every code, empty included, is accepted.
        ValidationResult result = this.validator == null ? null : this.validator.apply(new TextValue(getCvn()));
        if (result == null) {
            return null;
        }
        // The validator's own message is preferred; the generic CVN string is used when it has
        // none.
        return result.getMessage() != null ? result.getMessage() : getContext().getString(R.string.paymentsdk_cvn_error);
    }

    /** Validates the code; the error is shown when asked or once the code is valid, which clears it. */
    public final void b(boolean showError) {
        String error = getValidationError();
        // With showError false, a failing code leaves the current error and onError untouched,
        // while a passing one still clears them.
        if (showError || error == null) {
            this.layout.setError(error);
            if (this.onError != null) {
                this.onError.invoke(error);
            }
        }
        // callback runs on every check, whether or not the error display changed.
        if (this.callback != null) {
            this.callback.invoke();
        }
    }

    public final void requestInputFocus() {
        this.layout.getEditText().requestFocus();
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

    /** The code's length follows the card type of the number entered beside it. */
    public final void setCardType(CardType cardType) {
        // Other validator types are ignored. No re-validation runs here, so the shown error
        // reflects the old type until b is next called.
        if (this.validator instanceof CvnValidator) {
            ((CvnValidator) this.validator).cardType = cardType;
        }
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void setOnError(Function1<? super String, Unit> onError) {
        this.onError = onError;
    }

    public final void setInputEventListener(Function1<? super CardInputEvent, Unit> listener) {
        this.g = listener;
    }
}
