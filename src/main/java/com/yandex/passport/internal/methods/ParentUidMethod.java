/*
 * Wraps a Uid as one call argument, written by ParentUidKey.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

public final class ParentUidMethod extends ValueParam<Uid> {
    public ParentUidMethod(Uid value) {
        super(ParentUidKey.INSTANCE, value);
    }
}
