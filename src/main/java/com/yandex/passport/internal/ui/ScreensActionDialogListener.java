/*
 * Dialog button handler that switches on kind. Kind 0 casts the target to YxAuthActivity and
 * finishes it. Kind 2 casts it to SocialDialogFragment and forwards the click to
 * onDialogButtonClick. Any other kind returns without doing anything.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;

import androidx.core.app.b_2;

import com.yandex.passport.internal.ui.social.SocialDialogFragment;

import ii.l_2;

/**
 * Kinds 0 and 2 of the merged ActionDialogListener, moved out: kind picks the action and fixes the
 * runtime type target must have.
 */
public final class ScreensActionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreensActionDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object obj = this.target;
        // The button index passed to onClick is never read, so every button of one dialog runs the
        // same action for its kind.
        switch (kind) {
            case 0:
                // The cast happens first, so a target of the wrong type throws ClassCastException
                // before anything else runs.
                YxAuthActivity yxAuthActivity = (YxAuthActivity) obj;
                l_2.f("this$0", yxAuthActivity);
                // Activity finish goes through the androidx.core helper rather than calling finish
                // directly.
                b_2.a_2.a(yxAuthActivity);
                return;
            case 2:
                SocialDialogFragment socialDialogFragment = (SocialDialogFragment) obj;
                socialDialogFragment.onDialogButtonClick();
                return;
        }
    }
}
