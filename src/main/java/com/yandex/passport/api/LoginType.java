package com.yandex.passport.api;

/**
 * Login type for login form
 */
public enum LoginType {
    /**
     * Place for login and place for phone number
     */
    LOGIN_OR_PHONE,

    /**
     * Place for login only
     */
    LOGIN,

    /**
     * Place for phone number only
     */
    PHONE;
}
