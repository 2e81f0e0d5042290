/*
 * Dialog button listener whose onClick ignores the click and adds no action.
 */
package com.yandex.passport.internal.util;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing
    }
}
