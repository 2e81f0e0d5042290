package com.yandex.passport.internal.push;

import android.content.Context;

/**
 * The helper that tells the account module's push messages apart; its bundle parsing is inlined
 * where the messages arrive.
 */
public final class PushHelper {
    public final Context context;

    public PushHelper(Context context) {
        this.context = context;
    }
}
