/*
 * Dismisses the dialog when the BACK key comes in, but does not consume the event.
 */
package com.yandex.passport.internal.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

// handle case, when BACK key is pressed
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        // Returning false leaves the key event unconsumed, so the dialog's normal key handling
        // still runs.
        return false;
    }
}
