/*
 * Builds the router intent in a() and decodes the activity result in c(); the two are used as a
 * pair around one launch of the screen.
 */
package com.yandex.passport.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.properties.LogoutProperties;
import com.yandex.passport.internal.ui.router.RouterParams;

import java.io.Serializable;

/**
 * Starts the logout screen for an account and reads what it ended with: -1 logged out, 13 failed
 * with the exception in the data, any other code cancelled.
 */
public final class PassportLogoutContract {
    public Intent a(Context context, LogoutProperties properties) {
        // The router activity is named by a class-name string, so renaming that class is not
        // caught at compile time.
        Intent intent = new Intent().setComponent(new ComponentName(context, "com.yandex.passport.internal.ui.router.GlobalRouterActivity"));
        intent.putExtra("passport-logout-properties", properties);
        intent.putExtra("ROAD_SIGN_EXTRA", RouterParams.LOGOUT);
        intent.putExtra("EXTERNAL_EXTRA", false);
        return intent;
    }

    public c0_2 c(Intent data, int resultCode) {
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1) {
            return c0_2.d_2.INSTANCE;
        }
        if (resultCode == 13) {
            Bundle extras = data != null ? data.getExtras() : null;
            Serializable exception = extras != null ? extras.getSerializable("exception") : null;
            // If the data, its extras or the "exception" entry is missing, or the entry is not a
            // Throwable, the failure still carries an IllegalArgumentException, so the b_2 built
            // here never holds null.
            return new c0_2.b_2(exception instanceof Throwable ? (Throwable) exception : new IllegalArgumentException("Throwable is missing in data"));
        }
        return c0_2.a_2.INSTANCE;
    }
}
