/*
 * Creates one logout contract per instance, and a() returns that same object on every call.
 */
package com.yandex.passport.api;

/**
 * The screens of the account module that a host starts for a result, each with its result reader.
 */
public final class PassportContracts {
    public final PassportLogoutContract logout = new PassportLogoutContract();

    public PassportLogoutContract a() {
        return this.logout;
    }
}
