/*
 * Carries either UserCredentials or a String, and for a stash-cell String can turn it back into
 * the matching StashKey through getStashKey.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.stash.StashKey;

import ii.Intrinsics;

public final class StashCellMethod extends ValueParam {
    public StashCellMethod(UserCredentials userCredentials) {
        super(CredentialsKey.INSTANCE, userCredentials);
    }

    public StashCellMethod(String str, int i) {
        // Mode 1 binds the String to StashCellKey and rejects null; any other mode binds it to
        // "device-name" with no null check. The check runs after the superclass has already
        // received the value.
        super(i != 1 ? DeviceNameMethod.INSTANCE : StashCellKey.INSTANCE, str);
        if (i == 1) {
            Intrinsics.checkNotNullParameter("cellValue", str);
        }
    }

    /**
     * Exact match against each StashKey's cell; the first hit wins and no hit throws "no such
     * cell". The value must be a non-null String.
     */
    public final StashKey getStashKey() {
        Object obj = this.value;
        String str = (String) this.value;
        Intrinsics.checkNotNullParameter("passportStashCell", str);
        StashKey stashKey = null;
        for (StashKey candidate : StashKey.values()) {
            if (Intrinsics.areEqual(candidate.cell, str)) {
                stashKey = candidate;
                break;
            }
        }
        if (stashKey != null) {
            return stashKey;
        }
        // The message quotes the original value, read before the cast and null check.
        Object[] objArr = {obj};
        throw new IllegalStateException(("no such cell " + ((String) objArr[0])).toString());
    }
}
