/*
 * Closes the Activity from fragment.d0() with RESULT_CANCELED when a dialog button wired to it is
 * pressed, whichever button it is, just as CancelListener does on cancel.
 */
package com.yandex.passport.internal.ui.tv;

import android.app.Activity;
import android.content.DialogInterface;

import ii.l_2;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final TvAuthFragment fragment;

    public DismissClickListener(TvAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l_2.f("this$0", fragment);
        Activity activity = fragment.d0();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
