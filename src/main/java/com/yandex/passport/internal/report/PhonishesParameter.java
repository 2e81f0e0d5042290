/*
 * Report parameter "phonishes" whose value is the row count followed by the phones, separated by
 * commas.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;

import java.util.List;

/**
 * The phonish rows of the account chooser, like AccountsParameter: "size=1:+7...".
 */
public final class PhonishesParameter implements ReportParameter {
    public final String name = "phonishes";
    public final String value;

    public PhonishesParameter(List<Phonish> phonishes) {
        // Two rows with phones p1 and p2 give "size=2:p1,p2"; an empty list gives "size=0:".
        StringBuilder builder = new StringBuilder("size=").append(phonishes.size()).append(':');
        for (int i = 0; i < phonishes.size(); i++) {
            // The comma goes before every phone except the first, so there is no trailing
            // separator.
            builder.append(i == 0 ? "" : ",").append(phonishes.get(i).phone);
        }
        this.value = builder.toString();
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
