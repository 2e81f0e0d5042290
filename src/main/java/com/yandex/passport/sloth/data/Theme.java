/*
 * Its lowercase name is sent as the page URL's theme parameter.
 */
package com.yandex.passport.sloth.data;

/**
 * Theme the sloth page is shown in.
 */
public enum Theme {
    LIGHT,
    DARK,
    LIGHT_CUSTOM,
    FOLLOW_SYSTEM
}
