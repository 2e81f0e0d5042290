/*
 * Reports a list of Phonish accounts under "phonishes" as a count prefix followed by their phones.
 * The string is rendered once, at construction, with AccountNameSelector.
 */
package com.yandex.passport.internal.report;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PhonishesReportParam implements ReportParameter {
    public final String name;
    public final String value;

    public PhonishesReportParam(ArrayList list) {
        this.name = "phonishes";
        // Produces "size=N:" followed by the comma-joined phones, e.g. two accounts give "size=2:"
        // then both phones.
        this.value = CollectionsKt.joinToString(list, ",", "size=" + list.size() + ":", "", -1, "...", AccountNameSelector.INSTANCE);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
