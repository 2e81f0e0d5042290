/*
 * A TextWatcher installed in the constructor reports every text change to the listener, if one is
 * set, with the raw text and whether its length equals codeLength. setCodeLength also installs a
 * length filter, so typing beyond the code is cut off. getCode returns the text trimmed, unlike
 * the untrimmed string the listener receives.
 */
package com.yandex.passport.internal.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for the code sent by SMS or told in a call.
 */
public class ConfirmationCodeInput extends AppCompatEditText {
    /**
     * Hears the code as it is typed; completed is true once all of its digits are in.
     */
    public interface Listener {
        void onCodeEntered(String code, boolean completed);
    }

    /**
     * Stays 0 until setCodeLength is called; while it is 0, completed is always false.
     */
    public int codeLength;
    public Listener listener;

    public ConfirmationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // Deletions and programmatic changes report too. With codeLength 6, 12345
                    // gives false and 123456 gives true.
                    listener.onCodeEntered(s.toString(), codeLength > 0 && s.length() == codeLength);
                }
            }
        });
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final String getCode() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * The number of digits of the code that was sent; longer input is cut off.
     */
    public final void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
        // setFilters replaces every filter set before, including one from XML; a length of 0
        // admits no characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
    }

    public final void setEditable(boolean editable) {
        // A disabled view takes neither focus nor typing, so the code cannot change while this is
        // false.
        setEnabled(editable);
    }
}
