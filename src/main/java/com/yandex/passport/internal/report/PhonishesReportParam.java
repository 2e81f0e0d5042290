package com.yandex.passport.internal.report;

import collections.CollectionFunctions;

import java.util.ArrayList;

public final class PhonishesReportParam implements ReportParameter {
    public final String name;
    public final String value;

    public PhonishesReportParam(ArrayList list) {
        this.name = "phonishes";
        // Produces "size=N:" followed by the comma-joined phones, e.g. two accounts give "size=2:"
        // then both phones. The trailing 28 is a flag mask for the defaulted arguments.
        this.value = CollectionFunctions.joinToString(list, ",", "size=" + list.size() + ":", null, AccountNameSelector.INSTANCE, 28);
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
