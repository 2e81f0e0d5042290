/*
 * A singleton one-argument function that maps a child account item to its primary display name.
 * FakeChildrenParameter passes it to joinToString as the per-item transform.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountFieldSelector extends Lambda implements Function1 {
    public static final com.yandex.passport.internal.report.AccountFieldSelector INSTANCE = new AccountFieldSelector();

    public AccountFieldSelector() {
        super(1);
    }

    public final Object invoke(Object object) {
        // The cast is unchecked, so passing anything but a ChildInfoAccount throws
        // ClassCastException.
        ChildInfoAccount childInfoAccount = (ChildInfoAccount)object;
        Intrinsics.checkNotNullParameter(childInfoAccount, "account");
        return childInfoAccount.primaryDisplayName;
    }
}
