/*
 * updateStatus stores the target status and either hides the view or shows a freshly built oval in
 * one of two colours. applyState maps a container's integer result onto the three statuses. The
 * constructor calls updateStatus once, so the view starts hidden.
 */
package com.yandex.passport.internal.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.passport.internal.interaction.LoginValidationInteraction;

/**
 * The mark at the end of the login field: nothing while the login is not checked, grey while the
 * backend checks it, green once the login is free.
 */
public class LoginValidationIndicator extends AppCompatImageView {
    public enum Status {
        INDETERMINATE, PROGRESS, VALID
    }

    public Status status = Status.INDETERMINATE;

    public LoginValidationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateStatus(status, Status.INDETERMINATE);
    }

    public final void updateStatus(Status from, Status to) {
        status = to;
        if (to == Status.INDETERMINATE) {
            // INVISIBLE rather than GONE keeps the mark's space, so the field's layout does not
            // shift as the status changes.
            setVisibility(View.INVISIBLE);
            return;
        }
        // A new drawable is built on every visible update, so no state carries over from the
        // previous mark.
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(to == Status.VALID ? Color.rgb(0x2E, 0x7D, 0x32) : Color.GRAY);
        setImageDrawable(mark);
        setVisibility(View.VISIBLE);
    }

    /**
     * Shows the state of the last check: running, or the login is free; anything else (not
     * checked, or taken) shows no mark.
     */
    public final void applyState(LoginValidationInteraction.ValidateLoginContainer container) {
        // A null container is read as result 0 and then goes through the same comparisons as a
        // real result. Any value equal to neither constant hides the mark.
        int result = container == null ? 0 : container.result;
        updateStatus(status, result == LoginValidationInteraction.ValidationResult.PROGRESS ? Status.PROGRESS
                : result == LoginValidationInteraction.ValidationResult.VALID ? Status.VALID : Status.INDETERMINATE);
    }
}
