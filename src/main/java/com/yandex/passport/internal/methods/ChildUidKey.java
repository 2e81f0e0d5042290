/*
 * The shared key child-uid for a Uid, used through INSTANCE by ChildUidMethod.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

public final class ChildUidKey extends TypedKey<Uid> {
    public static final ChildUidKey INSTANCE = new ChildUidKey();

    public ChildUidKey() {
        super("child-uid", false);
    }
}
