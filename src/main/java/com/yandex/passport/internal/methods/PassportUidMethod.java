/*
 * Typed Uid key "passport-uid", shared by UidMethod for writing and GetAccountByUidFactory for
 * reading.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

public final class PassportUidMethod extends TypedKey<Uid> {

    public static final PassportUidMethod INSTANCE = new PassportUidMethod();

    public PassportUidMethod() {
        super("passport-uid", false);
    }
}
