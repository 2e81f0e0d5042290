/*
 * Only stores the two values it is built with and has no methods of its own.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;

/**
 * The account step of the link screen: reads the stored accounts with d and hands the result to the
 * screen through the callback e (its target is the screen's view model).
 */
public final class j_2 {
    public final AccountsRetriever d;

    public final Object e;

    public j_2(AccountsRetriever d, Object e) {
        this.d = d;
        this.e = e;
    }
}
