/*
 * Stores two uids in a call's Bundle as nested bundles, each made by Uid.toBundle. Reading
 * rebuilds them with Uid.Companion.fromBundle. The Pair keeps the order: first under "first-uid",
 * second under "second-uid".
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.internal.entities.Uid;

import kotlin.Pair;

/** Two uids as nested bundles under "first-uid" and "second-uid", as PerformLinkageForceMethod reads them. */
public final class UidPairKey implements BundleParam<Pair<? extends Uid, ? extends Uid>> {
    public static final UidPairKey INSTANCE = new UidPairKey();

    @Override
    public Pair<? extends Uid, ? extends Uid> readFromBundle(Bundle bundle) {
        Bundle first = bundle.getBundle("first-uid");
        Bundle second = bundle.getBundle("second-uid");
        // Both uids are required. If either nested bundle is absent, the read throws
        // IllegalStateException before any Uid is built.
        if (first == null || second == null) {
            throw new IllegalStateException("both uids are must be in the args");
        }
        return new Pair<>(Uid.Companion.fromBundle(first), Uid.Companion.fromBundle(second));
    }

    @Override
    public void writeToBundle(Bundle bundle, Pair<? extends Uid, ? extends Uid> pair) {
        // Each uid goes in as a Bundle of its own, so the two never share entries with each other
        // or with the call's other arguments.
        bundle.putBundle("first-uid", pair.getFirst().toBundle());
        bundle.putBundle("second-uid", pair.getSecond().toBundle());
    }

    @Override
    public String getKey() {
        // This name is only reported through getKey. The uids themselves sit under the two fixed
        // keys, not under it.
        return "uid-pair";
    }
}
