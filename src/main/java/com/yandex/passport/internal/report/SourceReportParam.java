/*
 * Reports one of three source kinds under "source", fixed at construction from a 1-based code.
 */
package com.yandex.passport.internal.report;

import kotlin.NoWhenBranchMatchedException;

public final class SourceReportParam implements ReportParameter {
    public final String name = "source";
    public final String value;

    public SourceReportParam(int i) {
        androidx.fragment.app.o_2.c("source", i);
        if (i == 0) {
            throw null;
        }
        // Code 1 gives "regular", 2 "relevance" and 3 "request". Code 0 has already thrown
        // NullPointerException, and any other code throws NoWhenBranchMatchedException.
        int ordinal = i - 1;
        String str;
        if (ordinal == 0) {
            str = "regular";
        } else if (ordinal == 1) {
            str = "relevance";
        } else if (ordinal == 2) {
            str = "request";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.value = str;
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
