/*
 * Pairs an Environment with a long value behind two getters.
 */
package com.yandex.passport.common.account;

public interface EnvironmentHolder {
    Environment getEnvironment();

    long getValue();
}
