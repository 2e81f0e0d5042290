/*
 * Builds a vertical form of four inputs (first name, last name, an EmailView, phone) and funnels
 * every change into the one callback held in t. The text watchers and the phone's focus listener
 * are given this view, and the EmailView's callback forwards to t, so all edits end in the same
 * place. p checks the phone against validators.phoneValidator, and validate runs the email check
 * first and then p. setValidators has to be called before any phone number can be reported as
 * invalid: while validators is null, p accepts every number. getPersonalInfo and setPersonalInfo
 * copy values out and in, and blank fields read back as null.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import bindings.CardValidators;
import bindings.TextValue;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.internal.ui.social.gimap.FocusChangeListener;
import com.yango.eats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import paymentkit.PersonalInfo;
import payform.InputView;
import widgets.PersonalInfoFocusWatcher;
import widgets.PersonalInfoWatcher;

/**
 * The payer's first and last name, email and phone. Name edits tell the callback at once; the
 * phone is checked as it is typed and shows its error when it loses focus.
 */
public final class PersonalInfoView extends LinearLayout implements InputView {
    /**
     * The input code of personal info focus events.
     */
    public static final int u = 2;

    public final TextInputLayout firstName;
    public final TextInputLayout lastName;
    public final EmailView emailView;
    public final TextInputLayout phone;
    public CardValidators validators;
    /**
     * Told whenever a field changes or is checked.
     */
    public Function0 t = () -> Unit.INSTANCE;

    public PersonalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // field() appends each layout to this view, so the call order fixes the order on screen:
        // first name, last name, email, then phone.
        this.firstName = field(context, R.string.paymentsdk_first_name_hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        this.lastName = field(context, R.string.paymentsdk_last_name_hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        this.emailView = new EmailView(context, null);
        addView(this.emailView);
        this.phone = field(context, R.string.paymentsdk_phone_hint, InputType.TYPE_CLASS_PHONE);
        this.firstName.getEditText().addTextChangedListener(new PersonalInfoWatcher(this));
        this.lastName.getEditText().addTextChangedListener(new PersonalInfoWatcher(this));
        this.phone.getEditText().addTextChangedListener(new PersonalInfoFocusWatcher(this));
        this.phone.getEditText().setOnFocusChangeListener(new FocusChangeListener(this, 2));
        // The lambda reads this.t when it runs, not when it is registered, so a callback set later
        // through setCallback still receives email changes.
        this.emailView.setCallback(() -> {
            this.t.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Each call creates a layout, gives it an edit text built with the layout's own context, sets
     * the hint from the string resource and appends it to this view; the returned layout is the
     * only handle kept.
     */
    private TextInputLayout field(Context context, int hint, int inputType) {
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(layout.getContext());
        text.setInputType(inputType);
        layout.addView(text);
        layout.setHint(context.getString(hint));
        addView(layout);
        return layout;
    }

    /**
     * Trims the text and maps an empty result to null, so "  " reads as null and " Ann " as "Ann".
     */
    private static String text(TextInputLayout layout) {
        String text = layout.getEditText().getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    public final EmailView getEmailView() {
        return this.emailView;
    }

    /**
     * Checks the phone, showing its error only with showError, then tells the callback.
     */
    public final void p(boolean showError) {
        String number = text(this.phone);
        // A blank phone is never invalid, and neither is any number while validators is unset; the
        // validator passes by returning null, and any other result counts as a failure.
        boolean invalid = number != null && this.validators != null && this.validators.phoneValidator.apply(new TextValue(number)) != null;
        // When showError is false the error is cleared even for an invalid number, so a silent
        // check also removes a message shown earlier.
        this.phone.setError(showError && invalid ? getContext().getString(R.string.paymentsdk_phone_error) : null);
        this.t.invoke();
    }

    @Override
    public final void validate(boolean showError) {
        // The email check comes first, so t may also fire through the email callback before p
        // fires it again.
        this.emailView.validate(showError);
        p(showError);
    }

    public final void setValidators(CardValidators validators) {
        this.validators = validators;
        // Only the email rule is handed to EmailView; the phone rule is read from the validators
        // field on every p call. The argument must not be null because it is dereferenced here.
        this.emailView.setValidator(validators.emailValidator);
    }

    public final void setCallback(Function0 callback) {
        this.t = callback;
    }

    public final PersonalInfo getPersonalInfo() {
        return new PersonalInfo(text(this.firstName), text(this.lastName), this.emailView.getEmail(), text(this.phone));
    }

    public final void setPersonalInfo(PersonalInfo info) {
        // setText fires the text watchers registered on these fields, so filling the form runs the
        // same path as typing.
        this.firstName.getEditText().setText(info.firstName);
        this.lastName.getEditText().setText(info.lastName);
        this.emailView.setEmail(info.email);
        this.phone.getEditText().setText(info.phone);
    }
}
