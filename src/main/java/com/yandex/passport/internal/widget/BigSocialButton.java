/*
 * setIcon puts the drawable at the start edge: the left in left-to-right layouts, the right in
 * right-to-left ones. The zeros leave the other three sides empty.
 */
package com.yandex.passport.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A wide button of a social network or mail provider: its name and its icon before it.
 */
public class BigSocialButton extends AppCompatButton {
    public BigSocialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setIcon(int iconRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }
}
