package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.R;

/**
 * The mail login's errors that the screens tell apart, by the backend's code. A known error is
 * handled by the screen itself; the others are shown as their message.
 */
public enum GimapErrorType {
    SMTP_INCOMPLETE_PARAMS("smtp.incomplete_params", "smtp_incomplete_params", R.string.passport_gimap_err_smtp_incomplete);

    public final String code;
    public final String errorName;
    public final int messageRes;

    GimapErrorType(String code, String errorName, int messageRes) {
        this.code = code;
        this.errorName = errorName;
        this.messageRes = messageRes;
    }

    public static boolean isKnownError(GimapErrorType type) {
        return type == SMTP_INCOMPLETE_PARAMS;
    }
}
