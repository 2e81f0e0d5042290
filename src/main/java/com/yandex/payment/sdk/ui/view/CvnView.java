/*
 * Builds the CVN text field in code and keeps its length limit matched to the card type. The
 * constructor starts with the limit of an UNKNOWN card, and setCardType replaces it for any later
 * type. validate checks the text with the current validator, shows or clears the error, and then
 * calls callback with no arguments. Until setValidator is called, every CVN passes.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import bindings.AbstractRule;
import bindings.CardType;
import bindings.PaymentCardScheme;
import bindings.TextValue;
import bindings.ValidationResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.internal.ui.social.gimap.FocusChangeListener;
import com.yango.eats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import payform.InputView;
import widgets.CvnWatcher;

/**
 * The CVN field: three digits, four for American Express. It reports focus and text events as
 * input 3 and tells its callback each time it validates.
 */
public final class CvnView extends LinearLayout implements InputView {
    /**
     * Holds the TextInputEditText; layout.getEditText() returns it.
     */
    public final TextInputLayout layout;
    /**
     * Told every focus and text event of the field.
     */
    public Function1 eventListener = event -> Unit.INSTANCE;
    public AbstractRule validator;
    public Function0 callback;

    public CvnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(this.layout.getContext());
        // The number password variation masks the digits as they are typed.
        text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        this.layout.addView(text);
        this.layout.setHint(context.getString(R.string.paymentsdk_cvn_hint));
        addView(this.layout);
        // Must come after the edit text is added to layout, since setCardType reaches it through
        // getEditText.
        setCardType(CardType.UNKNOWN);
        text.addTextChangedListener(new CvnWatcher(this));
        text.setOnFocusChangeListener(new FocusChangeListener(this, 1));
    }

    public final String getCvn() {
        // Returns the text as typed, with no trimming or digit filtering.
        return this.layout.getEditText().getText().toString();
    }

    /**
     * Null when the CVN passes the validator, or when there is no validator yet.
     */
    public final ValidationResult c() {
        return this.validator == null ? null : this.validator.apply(new TextValue(getCvn()));
    }

    @Override
    public final void validate(boolean showError) {
        // Fails only on a non-null result; without a validator every CVN passes.
        boolean invalid = c() != null;
        // The error shows only when showError is true and the CVN fails; every other call clears
        // it.
        this.layout.setError(showError && invalid ? getContext().getString(R.string.paymentsdk_cvn_error) : null);
        if (this.callback != null) {
            this.callback.invoke();
        }
    }

    public final void setCardType(CardType cardType) {
        // The AmericanExpress family gets 4 digits; every other family, UNKNOWN included, gets 3.
        int length = cardType.family == PaymentCardScheme.AmericanExpress ? 4 : 3;
        // Replaces all earlier filters. Text already longer than the new limit is not cut by this
        // call, e.g. "1234" stays when the limit drops to 3.
        this.layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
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
