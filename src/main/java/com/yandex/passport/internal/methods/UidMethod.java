/*
 * Binds a Uid under "passport-uid"; the null check runs only after ValueParam's constructor has
 * received it.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

import ii.Intrinsics;

public final class UidMethod extends ValueParam<Uid> {
    public UidMethod(Uid uid) {
        super(PassportUidMethod.INSTANCE, uid);
        Intrinsics.checkNotNullParameter("uid", uid);
    }
}
