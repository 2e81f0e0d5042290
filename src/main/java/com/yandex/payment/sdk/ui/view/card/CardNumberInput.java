/*
 * Wraps one numeric field for the card number in a TextInputLayout and hands this view to the
 * external text watcher and editor action listener. Focus changes go to the input event listener k
 * tagged with code m, and gaining focus also calls onFocus. In MASKED state the typed text is kept
 * in fullText and the field shows a prefix plus the last four digits. getCardNumber reads fullText
 * in that state, so callers always get the whole number. a validates the number and reports
 * through onError and onFinish. k and onKeyboardAction start as no-ops; the other callbacks may
 * stay null and are checked before each call.
 */
package com.yandex.payment.sdk.ui.view.card;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.cards.form.CardInputEvent;
import bindings.AbstractRule;
import bindings.CardType;
import bindings.TextValue;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yango.eats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import payform.ui.input.CardNumberEditorActionListener;
import payform.ui.input.CardNumberTextWatcher;
import payform.ui.input.NoOpActionLambda;
import payform.ui.input.NoOpEventHandler;

/**
 * Card number field of the prebuilt card form. Its watcher masks the digits by the detected card
 * type; once the form moves on it shows only the last four digits (MASKED).
 */
public final class CardNumberInput extends LinearLayout {
    /** The form's code for this field in its input events. */
    public static final int m = 1;
    public final Binding binding;
    /** The card type of the current number. */
    public CardType i = CardType.UNKNOWN;
    /** Told when the card type changes; may be null. */
    public Function1 h;
    /**
     * Starts as a no-op so the focus listener can call it without a null check.
     */
    public Function1<? super CardInputEvent, Unit> k = NoOpEventHandler.INSTANCE;
    public Function0<Unit> onKeyboardAction = NoOpActionLambda.INSTANCE;
    public Function1<? super Boolean, Unit> onFinish;
    public Function0<Unit> onFocus;
    public Function1<? super String, Unit> onError;
    public AbstractRule validator;
    public boolean isValid;
    /**
     * fullText has meaning only while the state is MASKED.
     */
    public State state = State.FULL;
    public String fullText = "";

    public enum State {
        FULL,
        MASKED
    }

    public static final class Binding {
        public final TextInputLayout layout;
        public final TextInputEditText cardNumberText;

        public Binding(TextInputLayout layout, TextInputEditText cardNumberText) {
            this.layout = layout;
            this.cardNumberText = cardNumberText;
        }
    }

    public CardNumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText text = new TextInputEditText(layout.getContext());
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(text);
        layout.setHint(context.getString(R.string.paymentsdk_card_number_hint));
        addView(layout);
        this.binding = new Binding(layout, text);
        text.addTextChangedListener(new CardNumberTextWatcher(this));
        text.setOnEditorActionListener(new CardNumberEditorActionListener(this));
        // The event is sent on both gaining and losing focus; onFocus runs only on gaining it.
        text.setOnFocusChangeListener((view, focused) -> {
            this.k.invoke(new CardInputEvent.FocusChangeEvent(focused, m));
            if (focused && this.onFocus != null) {
                this.onFocus.invoke();
            }
        });
    }

    /**
     * The digits of the number, also while only the last four are shown.
     */
    public final String getCardNumber() {
        String text = this.state == State.MASKED ? this.fullText : this.binding.cardNumberText.getText().toString();
        // Removes everything except digits, so "4111 1111 1111 1111" becomes "4111111111111111".
        return text.replaceAll("[^0-9]", "");
    }

    public final State getState() {
        return this.state;
    }

    public final void setState(State state) {
        // The early return matters: a second MASKED would otherwise save the masked text into
        // fullText and lose the number.
        if (state == this.state) {
            return;
        }
        if (state == State.MASKED) {
            // The field text is saved before state changes, because getCardNumber reads fullText
            // once the state is MASKED.
            this.fullText = this.binding.cardNumberText.getText().toString();
            this.state = state;
            String digits = getCardNumber();
            // For "4111111111111111" the field shows the bullets and "1111". With fewer than four
            // digits, Math.max keeps the start at 0 and all digits show; empty input leaves only
            // the prefix.
            this.binding.cardNumberText.setText("\u2022\u2022 " + digits.substring(Math.max(0, digits.length() - 4)));
        } else {
            // The state switches back before the text is restored, so getCardNumber reads the
            // field again.
            this.state = state;
            this.binding.cardNumberText.setText(this.fullText);
        }
    }

    /**
     * Checks the number with the validator once it is complete, shows or clears the error, and
     * tells the form whether the number is valid.
     */
    public final void a(boolean complete) {
        // An incomplete number is never valid. With no validator, any complete number passes;
        // otherwise the validator must return null.
        this.isValid = complete && (this.validator == null || this.validator.apply(new TextValue(getCardNumber())) == null);
        // The error is only touched when complete is true, so partial typing neither shows nor
        // clears it, while onFinish hears every call.
        if (complete) {
            String error = this.isValid ? null : getContext().getString(R.string.paymentsdk_card_number_error);
            this.binding.layout.setError(error);
            if (this.onError != null) {
                this.onError.invoke(error);
            }
        }
        if (this.onFinish != null) {
            this.onFinish.invoke(this.isValid);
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

    public final void setOnFinish(Function1<? super Boolean, Unit> onFinish) {
        this.onFinish = onFinish;
    }

    public final void setOnCardTypeChangedListener(Function1 listener) {
        this.h = listener;
    }

    public final void setOnFocus(Function0<Unit> onFocus) {
        this.onFocus = onFocus;
    }

    public final void setOnError(Function1<? super String, Unit> onError) {
        this.onError = onError;
    }

    public final void setInputEventListener(Function1<? super CardInputEvent, Unit> listener) {
        this.k = listener;
    }
}
