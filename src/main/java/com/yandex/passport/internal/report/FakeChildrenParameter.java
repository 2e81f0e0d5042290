/*
 * A report parameter named fake_children that lists the display names of a list of child accounts,
 * computed once at construction.
 */
package com.yandex.passport.internal.report;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FakeChildrenParameter implements ReportParameter {
    public final String name;

    public final String value;

    public FakeChildrenParameter(java.util.List arrayList) {
        super();
        this.name = "fake_children";
        // Works like the AccountsParameter join but uses AccountFieldSelector as the transform;
        // names A and B give size=2:A,B.
        this.value = CollectionsKt.joinToString(arrayList, ",", "size=" + arrayList.size() + ":", "", -1, "...", AccountFieldSelector.INSTANCE);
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
