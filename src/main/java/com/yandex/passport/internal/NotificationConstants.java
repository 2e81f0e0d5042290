/*
 * Kept in one constant so every account notification call uses the same tag.
 */
package com.yandex.passport.internal;

/**
 * The tag under which the account notifications are posted.
 */
public final class NotificationConstants {
    public static final String TAG = "com.yandex.passport";
}
