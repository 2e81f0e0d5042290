package com.yandex.passport.api;

/**
 * Options of binding a phone number to the account after login, handed in with the login properties.
 */
public interface BindPhoneProperties {
}
