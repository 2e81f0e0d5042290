/*
 * Groups the outcomes of the login step; Result has ERROR as its only value.
 */
package com.yandex.passport.internal.ui.social.gimap;

/**
 * What the mail login step tells its screen besides the account.
 */
public final class GimapLoginEvents {
    public enum Result {
        ERROR
    }
}
