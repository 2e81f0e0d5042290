/*
 * A one-argument function that renders one account slab as a short summary for the accounts report
 * parameter. AccountsParameter creates it with itself as owner and hands it to joinToString.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlabData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSummaryFunction extends Lambda implements Function1 {
    public final com.yandex.passport.internal.report.AccountsParameter owner;

    public AccountSummaryFunction(com.yandex.passport.internal.report.AccountsParameter accountsParameter) {
        super(1);
        this.owner = accountsParameter;
    }

    public final Object invoke(Object object) {
        AccountSlabData defaultAccount = (AccountSlabData)object;
        Intrinsics.checkNotNullParameter(defaultAccount, "account");
        this.owner.getClass();
        // Output looks like (type=T, name=N, hasPlus=true, variant=V). T is the account's passport
        // type, and the other values print through their toString.
        StringBuilder stringBuilder = new StringBuilder("(type=");
        stringBuilder.append(defaultAccount.masterAccount.getPassportType());
        stringBuilder.append(", name=");
        stringBuilder.append(defaultAccount.primaryDisplayName);
        stringBuilder.append(", hasPlus=");
        stringBuilder.append(defaultAccount.hasPlus);
        stringBuilder.append(", variant=");
        stringBuilder.append(defaultAccount.variant);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
