package com.yandex.passport.api;

/**
 * The order in which an account filter lists accounts.
 */
public interface AccountSlabData {
}
