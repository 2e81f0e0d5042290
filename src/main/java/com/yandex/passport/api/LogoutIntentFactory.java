/*
 * One method: implementations turn a context and logout properties into the launch intent.
 */
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;

/**
 * Makes the intent that starts the logout screen.
 */
public interface LogoutIntentFactory {
    Intent createLogoutIntent(Context context, PassportLogoutProperties logoutProperties);
}
