/*
 * Collects the dialog's parts in public fields and turns them into an AlertDialog in create. The
 * message and the positive button are set through methods that resolve resource ids at once with
 * getText. The negative button and the cancel listener are set through their fields.
 */
package com.yandex.passport.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the passport's error dialogs: a message, a positive and a negative button and what a
 * cancel does.
 */
public final class PassportDialogBuilder {
    public final Context context;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnCancelListener cancelListener;

    public PassportDialogBuilder(Context context) {
        this.context = context;
    }

    public final PassportDialogBuilder setMessage(int messageId) {
        this.message = this.context.getText(messageId);
        return this;
    }

    public final PassportDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveButtonText = this.context.getText(textId);
        this.positiveButtonListener = listener;
        return this;
    }

    /**
     * Builds the dialog and shows it at once; the caller may still attach listeners to it.
     */
    public final Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setMessage(this.message);
        // A button is added only when its text is set, so a listener set without text is never
        // attached.
        if (this.positiveButtonText != null) {
            builder.setPositiveButton(this.positiveButtonText, this.positiveButtonListener);
        }
        if (this.negativeButtonText != null) {
            builder.setNegativeButton(this.negativeButtonText, this.negativeButtonListener);
        }
        if (this.cancelListener != null) {
            builder.setOnCancelListener(this.cancelListener);
        }
        // builder.show creates and shows the dialog, so every call of create or show puts a new
        // dialog on screen.
        return builder.show();
    }

    public final Dialog show() {
        return create();
    }
}
