/*
 * Value type pairing an account uid with a token hash. Equality, hashing and the text form are all
 * derived from both fields.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.entities.Uid;

import kotlin.jvm.internal.Intrinsics;

public final class PushSubscription {
    public final Uid uid;
    public final String tokenHash;

    public PushSubscription(Uid uid, String tokenHash) {
        this.uid = uid;
        this.tokenHash = tokenHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushSubscription)) {
            return false;
        }
        PushSubscription pushSubscription = (PushSubscription) obj;
        Uid uid = pushSubscription.uid;
        // Intrinsics.areEqual is null-aware, so two null uids compare as equal; otherwise it
        // defers to equals.
        if (!Intrinsics.areEqual(this.uid, uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(tokenHash, pushSubscription.tokenHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, consistent with equals on both fields; for
        // example a uid hash of 2 and a token hash of 7 give 2 * 31 + 7 = 69.
        int uidHash = uid.hashCode() * 31;
        return tokenHash.hashCode() + uidHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PushSubscription(uid=").append(uid).append(", tokenHash=").append(tokenHash).append(')')
                .toString();
    }
}
