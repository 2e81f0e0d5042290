/*
 * Routes a dialog button click by kind: kind 1 sends a confirm wish to a delete-forever screen's
 * view model, and every other kind makes the target activity go back. The target is held as
 * Object, so the caller must pair each kind with the matching activity type or the cast throws
 * ClassCastException.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel;

import ii.l_2;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction and fixed; only 1 is told apart from the rest.
     */
    public final int kind;
    public final Object target;

    public ActionDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                DeleteForeverActivity deleteForeverActivity = (DeleteForeverActivity) obj;
                l_2.f("this$0", deleteForeverActivity);
                deleteForeverActivity.getViewModel().wish(DeleteForeverViewModel.Wish.Confirm.INSTANCE);
                return;
            // Any other kind lands here, so target must then be a FragmentActivity.
            default:
                ComponentActivity activity = (FragmentActivity) obj;
                l_2.f("$activity", activity);
                activity.onBackPressed();
                return;
        }
    }
}
