/*
 * A singleton report parameter that always reports the library version under the name am_version,
 * as a fixed string literal.
 */
package com.yandex.passport.internal.report;

public final class AmVersionParameter implements ReportParameter {
    public static final com.yandex.passport.internal.report.AmVersionParameter INSTANCE = new AmVersionParameter();

    public final String getName() {
        return "am_version";
    }

    public final String getValue() {
        return "7.36.1";
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
