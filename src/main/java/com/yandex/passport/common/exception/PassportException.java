/*
 * The base checked exception for these packages, built only from a message.
 */
package com.yandex.passport.common.exception;

import ii.l_2;

public class PassportException extends Exception {
    public PassportException(String message) {
        super(message);
        l_2.f("message", message);
    }
}
