/*
 * Reports that no account matches a lookup, made either by uid or by a named search parameter with
 * its value.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.api.Uid;

public final class AccountNotFoundException extends PassportApiException {
    public AccountNotFoundException(Uid uid) {
        super("There is no account with uid " + uid);
        ii.l_2.f("uid", uid);
    }

    public AccountNotFoundException(String str, String str2) {
        // For example, str "login" and str2 "x" read "There is no account with login = x".
        super("There is no account with " + str + " = " + str2);
        ii.l_2.f("searchParamValue", str2);
    }
}
