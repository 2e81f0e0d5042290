package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;

/**
 * Builds an Android Intent from a context and an AccountFilter2.
 */
public interface LoginLauncher {
    Intent createIntent(Context context, AccountFilter2 accountFilter);
}
