/*
 * Names the targets a routed request can go to, one constant per screen. Each constant also
 * carries its own name in lower case, using the root locale so the result does not depend on the
 * device language.
 */
package com.yandex.passport.internal.ui.router;

import java.util.Locale;

/**
 * The road signs GlobalRouterActivity routes by: each names the screen a request goes to.
 */
public enum RouterParams {
    LOGIN,
    AUTO_LOGIN,
    BIND,
    APPLICATION_BIND,
    ACCOUNT_NOT_AUTHORIZED,
    TV,
    SDK,
    STAFF_LINK,
    LOGOUT,
    SLOTH,
    BROWSER,
    RETRY_AUTO_LOGIN,
    BUILD_NOTIFICATION,
    USER_MENU,
    DELETE_FOREVER;

    /**
     * The name the diary records a routed intent under when the intent names no action.
     */
    public final String defaultName = name().toLowerCase(Locale.ROOT);
}
