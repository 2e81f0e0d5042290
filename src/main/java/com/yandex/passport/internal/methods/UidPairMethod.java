package com.yandex.passport.internal.methods;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.entities.Uid;

import kotlin.Pair;

public final class UidPairMethod extends ValueParam<Pair<? extends Uid, ? extends Uid>> {
    public UidPairMethod(Pair<Uid, Uid> pair) {
        // A pair of Uids, keyed by EmptySerializers.INSTANCE.
        super(EmptySerializers.INSTANCE, pair);
    }
}
