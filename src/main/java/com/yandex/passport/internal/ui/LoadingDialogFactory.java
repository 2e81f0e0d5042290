/*
 * create returns a new ProgressDialog for the given context on every call and does not show it.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;

import dialog.ProgressDialog;

/** Makes the loading dialog that screens without an inline progress view show while they wait. */
public final class LoadingDialogFactory {
    private LoadingDialogFactory() {
    }

    public static ProgressDialog create(Context context) {
        return new ProgressDialog(context);
    }
}
