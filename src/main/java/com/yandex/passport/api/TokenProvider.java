package com.yandex.passport.api;

/**
 * Common type of the objects that hand out an account's token.
 */
public interface TokenProvider {
}
