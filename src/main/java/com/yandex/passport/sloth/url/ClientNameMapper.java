/*
 * Maps an AccountType to a lowercase name string chosen by the constant's ordinal, covering
 * ordinals 0 through 7.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.command.data.AccountType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientNameMapper extends Lambda implements Function1 {
    public static final ClientNameMapper INSTANCE = new ClientNameMapper();

    public ClientNameMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AccountType clientName = (AccountType) obj;
        Intrinsics.f("it", clientName);
        // The choice rests on ordinal, so it depends on the declaration order of the AccountType
        // constants; reordering them changes which string each type gets, and ordinal 2, for
        // example, yields "social".
        int ordinal = clientName.ordinal();
        if (ordinal == 0) {
            return "yandex";
        }
        if (ordinal == 1) {
            return "lite";
        }
        if (ordinal == 2) {
            return "social";
        }
        if (ordinal == 3) {
            return "pdd";
        }
        if (ordinal == 4) {
            return "phone";
        }
        if (ordinal == 5) {
            return "mail";
        }
        if (ordinal == 6) {
            return "music_phonish";
        }
        // Any ordinal above 7 reaches NoWhenBranchMatchedException, so a constant added to
        // AccountType needs its own branch here.
        if (ordinal != 7) {
            throw new NoWhenBranchMatchedException();
        }
        return "children";
    }
}
