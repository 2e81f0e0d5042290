package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

import kotlin.Pair;

public final class UidPairMethod extends ValueParam<Pair<? extends Uid, ? extends Uid>> {
    public UidPairMethod(Pair<Uid, Uid> pair) {
        // A pair of Uids, keyed by UidPairKey.INSTANCE.
        super(UidPairKey.INSTANCE, pair);
    }
}
