/*
 * Fixed set of labels for master token reports; some take their text from
 * ReportFormatter.describeTokenDropCause, the rest are literals, and getValue appends a caller's
 * detail.
 */
package com.yandex.passport.internal.report.reporters;

/**
 * What a master token report tells: why the token was dropped (the texts of
 * ReportFormatter.describeTokenDropCause) or what was done with the account.
 */
public final class ReportEvent {
    /**
     * These texts are computed once at class load, so each constant holds whatever
     * describeTokenDropCause returns for its number.
     */
    public static final ReportEvent GET_CODE_BY_UID_PERFORMER = new ReportEvent(ReportFormatter.describeTokenDropCause(5));
    public static final ReportEvent GET_CLIENT_TOKEN = new ReportEvent(ReportFormatter.describeTokenDropCause(7));
    public static final ReportEvent BIND_PHONE_COMMIT = new ReportEvent(ReportFormatter.describeTokenDropCause(8));
    public static final ReportEvent BIND_PHONE_SUBMIT = new ReportEvent(ReportFormatter.describeTokenDropCause(9));
    public static final ReportEvent REFRESH_MODERN_ACCOUNT = new ReportEvent(ReportFormatter.describeTokenDropCause(10));
    public static final ReportEvent CORRUPT = new ReportEvent("corrupt");
    public static final ReportEvent AUTH_SDK_NATIVE = new ReportEvent("auth_sdk_native");
    public static final ReportEvent GET_ACCOUNT = new ReportEvent("get_account");
    public static final ReportEvent INSERT_ACCOUNT = new ReportEvent("insert_account");

    public final String text;

    public ReportEvent(String text) {
        this.text = text;
    }

    /**
     * The event's text, followed by the caller's value when there is one.
     */
    public final String getValue(String value) {
        // Example: CORRUPT.getValue("bad") gives "corrupt: bad", and CORRUPT.getValue(null) gives
        // "corrupt".
        return value == null ? this.text : this.text + ": " + value;
    }

    @Override
    public final String toString() {
        // Gives the bare text without any detail.
        return this.text;
    }
}
