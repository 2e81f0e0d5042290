/*
 * Re-exports the two Environment constants under public names, and the private constructor keeps
 * the class from being instantiated.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.Environment;

/**
 * The environments a host app can point the account module at.
 */
public final class Passport {
    public static final Environment PASSPORT_ENVIRONMENT_PRODUCTION = Environment.PRODUCTION;
    public static final Environment PASSPORT_ENVIRONMENT_TESTING = Environment.TESTING;

    private Passport() {
    }
}
