/*
 * Singleton one-argument function that casts its input to a Phonish account and returns that
 * account's phone field. PhonishesReportParam passes it to joinToString to render each account.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;

public final class AccountNameSelector extends Lambda implements Function1 {
    public static final AccountNameSelector INSTANCE = new AccountNameSelector();

    public AccountNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Phonish argument fails this cast with ClassCastException.
        Phonish account = (Phonish) obj;
        Intrinsics.f("account", account);
        return account.phone;
    }
}
