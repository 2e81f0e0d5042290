/*
 * Holds one card field's TextInputLayout so that the card views can reach its edit text and set
 * its error.
 */
package com.yandex.payment.sdk.ui.view;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of a one-line card field: the layout b holds the text.
 */
public final class FieldBinding {
    public final TextInputLayout b;

    public FieldBinding(TextInputLayout b) {
        this.b = b;
    }
}
