package com.yandex.passport.api;

/**
 * Two presentation choices for an account list: bottom sheet or fullscreen.
 */
public enum AccountListShowModeOption {
    BOTTOM_SHEET,
    FULLSCREEN
}
