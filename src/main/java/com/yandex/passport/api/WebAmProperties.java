package com.yandex.passport.api;

/**
 * Options of the web login screens, handed in with the login properties.
 */
public interface WebAmProperties {
}
