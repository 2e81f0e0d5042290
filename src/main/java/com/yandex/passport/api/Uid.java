package com.yandex.passport.api;

import com.yandex.passport.internal.Environment;

/**
 * A complex identifier of an account: combination
 * of an account's environment and its {@link #getValue()}.
 */
public interface Uid {

    /**
     * Returns the environment where the Uid is valid.
     */
    Environment getEnvironment();

    /**
     * Returns a plain number, that can be used to identify an account.
     */
    long getValue();
}
