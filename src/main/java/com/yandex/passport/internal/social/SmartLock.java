/*
 * Holds Credentials, the value passed through SmartLockDelegate.Listener between the identifier
 * step and the credentials service.
 */
package com.yandex.passport.internal.social;

import android.net.Uri;

/**
 * What the identifier step reads from and hands to the saved-credentials service: an account's login, password
 * and avatar.
 */
public final class SmartLock {

    public static final class Credentials {
        public final Uri avatarUri;
        public final String username;
        public final String password;

        /**
         * Argument order is avatar, username, password; all three are stored as given, nulls
         * included.
         */
        public Credentials(Uri avatarUri, String username, String password) {
            this.avatarUri = avatarUri;
            this.username = username;
            this.password = password;
        }
    }
}
