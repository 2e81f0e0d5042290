/*
 * Sets orientation and gravity once, in the constructor, so children pack from the bottom edge and
 * any spare height stays above them.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Vertical column that holds the account chooser's content at the bottom of the screen.
 */
public final class StyledLinearLayout extends LinearLayout {
    public StyledLinearLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(android.view.Gravity.BOTTOM);
    }
}
