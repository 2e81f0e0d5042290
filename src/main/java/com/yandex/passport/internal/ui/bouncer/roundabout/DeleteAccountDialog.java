/*
 * Shows a delete-confirmation alert for one account on the given activity. The title and buttons
 * come from string resources, and the message is either caller text or a resource template, each
 * filled with the account's display name. Confirming goes to a RoundaboutDialogClickListener that
 * is given this object and the account; cancelling goes to an EmptyDialogClickListener.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;


import com.yandex.passport.R;
import com.yandex.passport.api.PassportUtils;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class DeleteAccountDialog {
    public final Activity activity;
    public final BouncerWishSource wishSource;

    public DeleteAccountDialog(Activity activity, BouncerWishSource bouncerWishSource) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("wishSource", bouncerWishSource);
        this.activity = activity;
        this.wishSource = bouncerWishSource;
    }

    /**
     * The builder uses the activity as its context and show is called at once, so the activity
     * must be able to display a dialog; the user's choice is handled by the listeners.
     */
    public final void showDeleteAccountDialog(PassportAccount passportAccount, String str) {
        ii.l_2.f("account", passportAccount);
        Activity activity = this.activity;
        ii.l_2.f("ctx", activity);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.passport_delete_account_dialog_title);
        String string;
        // A non-null str goes to PassportUtils.formatAndLog with the display name as its single
        // argument; null falls back to the resource text, which getString fills with the same
        // name.
        if (str != null) {
            string = PassportUtils.formatAndLog(new Object[]{passportAccount.getDisplayName()}, 1, str, "format(format, *args)");
        } else {
            string = activity.getString(R.string.passport_delete_account_dialog_text, passportAccount.getDisplayName());
            ii.l_2.e("getString(R.string.passp\u2026count.primaryDisplayName)", string);
        }
        builder.setMessage(string);
        builder.setPositiveButton(R.string.passport_delete_account_dialog_delete_button, new RoundaboutDialogClickListener(this, passportAccount));
        int cancelButtonText = R.string.passport_delete_account_dialog_cancel_button;
        EmptyDialogClickListener cancelListener = new EmptyDialogClickListener();
        builder.setNegativeButton(cancelButtonText, cancelListener);
        builder.create().show();
    }
}
