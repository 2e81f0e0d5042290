/*
 * A report parameter named accounts whose value is computed once, at construction, as a summary of
 * a list of account slabs.
 */
package com.yandex.passport.internal.report;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AccountsParameter implements ReportParameter {
    public final String name;

    public final String value;

    public AccountsParameter(List arrayList) {
        super();
        this.name = "accounts";
        // A limit of -1 means no truncation, so every item is joined. Two items give
        // size=2:(...),(...), and an empty list gives size=0:.
        this.value = CollectionsKt.joinToString(arrayList, ",", "size=" + arrayList.size() + ":", "", -1, "...", new AccountSummaryFunction(this));
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
