/*
 * Maps each mail-login failure the screens distinguish to its backend code, a name and the string
 * resource shown for it; isKnownError picks the two incomplete-params cases that send the user to
 * a settings step rather than showing a message.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.R;

/**
 * The mail login's errors that the screens tell apart, by the backend's code. A known error is
 * handled by the screen itself; the others are shown as their message.
 */
public enum GimapErrorType {
    SMTP_INCOMPLETE_PARAMS("smtp.incomplete_params", "smtp_incomplete_params", R.string.passport_gimap_err_smtp_incomplete),
    IMAP_INCOMPLETE_PARAMS("imap.incomplete_params", "imap_incomplete_params", R.string.passport_gimap_err_imap_incomplete),
    BAD_PASSWORD("password.not_matched", "bad_password", R.string.passport_gimap_err_bad_password),
    IMAP_CONNECTION_FAILED("imap.connection_failed", "imap_connection_failed", R.string.passport_gimap_err_imap_connection),
    SMTP_CONNECTION_FAILED("smtp.connection_failed", "smtp_connection_failed", R.string.passport_gimap_err_smtp_connection);

    public final String code;
    public final String errorName;
    public final int messageRes;

    GimapErrorType(String code, String errorName, int messageRes) {
        this.code = code;
        this.errorName = errorName;
        this.messageRes = messageRes;
    }

    /**
     * True only for SMTP_INCOMPLETE_PARAMS and IMAP_INCOMPLETE_PARAMS; BAD_PASSWORD, for example,
     * returns false.
     */
    public static boolean isKnownError(GimapErrorType type) {
        return type == SMTP_INCOMPLETE_PARAMS || type == IMAP_INCOMPLETE_PARAMS;
    }
}
