/*
 * Reacts to the dialog being cancelled, for example by the back key or a touch outside it, by
 * giving the Activity from fragment.d0() the result RESULT_CANCELED and finishing it.
 */
package com.yandex.passport.internal.ui.tv;

import android.app.Activity;
import android.content.DialogInterface;

import ii.l_2;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final TvAuthFragment fragment;

    public CancelListener(TvAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        l_2.f("this$0", fragment);
        Activity activity = fragment.d0();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
