/*
 * Reports that an account has no master token at present, with either a generic message or one
 * naming the uid.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.internal.entities.Uid;

public final class MissingMasterTokenException extends PassportApiException {
    public MissingMasterTokenException() {
        super("This account does not have a master token right now, it is possible the account was signed out.");
    }

    public MissingMasterTokenException(Uid uid) {
        super("Account " + uid + " does not have a master token right now, it is possible the account was signed out.");
        ii.l_2.f("uid", uid);
        // Dereferencing environment makes a uid whose environment is null fail here with
        // NullPointerException.
        uid.environment.getClass();
    }
}
