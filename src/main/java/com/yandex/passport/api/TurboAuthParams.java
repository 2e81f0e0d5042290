package com.yandex.passport.api;

/**
 * Options of the turbo app's sign-in, handed in with the login properties.
 */
public interface TurboAuthParams {
}
