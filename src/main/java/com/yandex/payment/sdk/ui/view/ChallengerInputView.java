/*
 * Builds the challenge code field in code: an EditText with a blur view stacked over it, both kept
 * in binding. setup picks the InputType, which fixes the field's maximum length and how a code is
 * sent, stores the callback and resets the field. After that, a full-length entry through a, or
 * the done key under Sms only, passes the text to submit. submit forwards any non-empty text to
 * callback. showBlur covers the field; setup and setState uncover and clear it.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import ui.challenger.SbpChallenger;
import ui.challenger.VerificationState;
import widgets.ChallengeTextWatcher;

/**
 * The code field of the SBP challenge: digits only; a random amount is sent once all its digits are
 * in (three for Dotted "X.XX", four for Plain "XX.XX"), an SMS code when the keyboard's done key is
 * pressed.
 */
public final class ChallengerInputView extends FrameLayout {
    public final Views binding;
    /**
     * Starts as Sms, so before setup only the done key can submit, and no length limit applies.
     */
    public InputType inputType = InputType.Sms;
    public Function1 callback;

    public enum InputType {
        Sms(0),
        Dotted(3),
        Plain(4);

        /**
         * The digit count that completes a code. 0 means no fixed length, which turns off both the
         * length filter and submission on length.
         */
        public final int length;

        InputType(int length) {
            this.length = length;
        }
    }

    public static final class Views {
        public final EditText input;
        public final View blur;

        public Views(EditText input, View blur) {
            this.input = input;
            this.blur = blur;
        }
    }

    public ChallengerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText input = new EditText(context);
        input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        View blur = new View(context);
        blur.setBackgroundColor(0xCCFFFFFF);
        blur.setVisibility(GONE);
        addView(input);
        // Added second so it draws over the input and, at full size, covers it entirely when
        // visible.
        addView(blur, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.binding = new Views(input, blur);
        input.addTextChangedListener(new ChallengeTextWatcher(this));
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Any other action, and the done key under Dotted or Plain, falls through to the
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE || this.inputType != InputType.Sms) {
                return false;
            }
            submit(v.getText().toString());
            return true;
        });
    }

    public final void setup(InputType inputType, Function1 callback) {
        this.inputType = inputType;
        this.callback = callback;
        // Sms gets an empty filter array, which clears an earlier limit, e.g. switching from Plain
        // to Sms lifts the four-digit cap.
        this.binding.input.setFilters(inputType.length > 0 ? new InputFilter[]{new InputFilter.LengthFilter(inputType.length)} : new InputFilter[0]);
        // The cleared text cannot be submitted: a needs the full length, and submit skips empty
        // text.
        this.binding.input.setText("");
        this.binding.blur.setVisibility(GONE);
    }

    public final void setInputHandlers(Pair<InputType, ? extends Function1> handlers) {
        setup(handlers.getFirst(), handlers.getSecond());
    }

    // The mask (e.g. "X.XX") stands in the empty field.
    public final void showChallenger(SbpChallenger challenger) {
        this.binding.input.setHint(challenger.getMask());
    }

    // Default: an empty field, ready for the next code.
    public final void setState(VerificationState state) {
        // The state itself is never read; every call resets the field and hides the blur.
        this.binding.input.setText("");
        this.binding.blur.setVisibility(GONE);
    }

    public final void showBlur() {
        this.binding.blur.setVisibility(VISIBLE);
    }

    public static void a(ChallengerInputView view, String text) {
        // Submits only at exactly the type's length, e.g. "123" under Dotted. Under Sms, with
        // length 0, nothing is submitted here.
        if (view.inputType.length > 0 && text.length() == view.inputType.length) {
            view.submit(text);
        }
    }

    private void submit(String text) {
        // Nothing is sent before setup has given a callback, or for empty text.
        if (this.callback != null && !text.isEmpty()) {
            this.callback.invoke(text);
        }
    }
}
