/*
 * Sends an in-app broadcast for each account change: announce builds an intent with the change's
 * action and uid extras and delivers it only to this package.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import android.content.Intent;

/**
 * Announces each account change inside this app (the accounts changes self-announcer): a
 * broadcast limited to this package, carrying the action and the uid.
 */
public final class AnnouncingFactory {
    public static final String ACTION_ACCOUNTS_CHANGED = "com.yandex.passport.client.ACCOUNTS_CHANGED";

    public final Context context;

    public AnnouncingFactory(Context context) {
        this.context = context;
    }

    public void announce(AccountSlabBindAction change) {
        Intent intent = new Intent(ACTION_ACCOUNTS_CHANGED);
        // setPackage limits delivery to receivers in this same package, so other apps never get
        // the change.
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("action", change.action);
        // The uid's bundle is merged into the intent's extras next to the action key.
        intent.putExtras(change.uid.toBundle());
        this.context.sendBroadcast(intent);
    }
}
