/*
 * Wraps a child Uid as a value written under ChildUidKey.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

public final class ChildUidMethod extends ValueParam<Uid> {
    public ChildUidMethod(Uid value) {
        super(ChildUidKey.INSTANCE, value);
    }
}
