package com.yandex.passport.api;

/**
 * A backend environment as the public API names it.
 */
public interface PassportEnvironment {
}
