/*
 * The contract for one name/value pair attached to a report, plus a visibility flag.
 */
package com.yandex.passport.internal.report;

public interface ReportParameter {
    boolean isVisible();

    String getName();

    String getValue();
}
