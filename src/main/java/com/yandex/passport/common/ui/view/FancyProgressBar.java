/*
 * Every constructor chains down to the four-argument one, which forces indeterminate mode.
 * setColorResource resolves a colour resource and hands it to setColor, which tints the
 * indeterminate drawable.
 */
package com.yandex.passport.common.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * An indeterminate spinner whose colour is set in code.
 */
public class FancyProgressBar extends ProgressBar {

    public FancyProgressBar(Context context) {
        this(context, null);
    }

    public FancyProgressBar(Context context, AttributeSet attrs) {
        // Falls back to the platform progressBarStyle, so inflation from XML without a style still
        // gets the standard spinner.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public FancyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FancyProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setIndeterminate(true);
    }

    public final void setColor(int color) {
        // Only the indeterminate tint is set, which matches the mode forced in the constructor.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public final void setColorResource(int colorRes) {
        setColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
