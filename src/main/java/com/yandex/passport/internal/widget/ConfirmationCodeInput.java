package com.yandex.passport.internal.widget;

import android.content.Context;
import android.text.InputFilter;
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

    public ConfirmationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The number of digits of the code that was sent; longer input is cut off.
     */
    public final void setCodeLength(int codeLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
    }

    public final void setEditable(boolean editable) {
        setEnabled(editable);
    }
}
