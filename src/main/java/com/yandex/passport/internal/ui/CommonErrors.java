/*
 * Turns a throwable into an AuthError and an error code into a message string resource.
 * exceptionToErrorCode runs its checks in a fixed order, and toAuthError and map only call it, so
 * overriding it in a subclass changes all three.
 */
package com.yandex.passport.internal.ui;

import androidx.collection.SimpleArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;

/**
 * Maps a failure to the error code its screen shows, and an error code to the message resource.
 */
public class CommonErrors {
    public static final String NETWORK_ERROR = "network error";
    public static final String UNKNOWN_ERROR = "unknown error";

    public final SimpleArrayMap<String, Integer> errorToMessage = new SimpleArrayMap<>();

    public CommonErrors() {
        errorToMessage.put(NETWORK_ERROR, R.string.passport_error_network);
        errorToMessage.put(UNKNOWN_ERROR, R.string.passport_error_unknown);
        errorToMessage.put("track.invalid", R.string.passport_error_track_invalid);
        errorToMessage.put("track_id.invalid", R.string.passport_error_track_invalid);
        errorToMessage.put("login.not_available", R.string.passport_error_login_not_available);
    }

    /**
     * A backend error keeps the backend's code; a failed connection is a network error.
     */
    public AuthError exceptionToErrorCode(Throwable throwable) {
        // A response exception with a null message does not stop here and falls through to the
        // later checks. Example: a NetworkResponseException with the message "track.invalid" gives
        // that code, which getErrorMessageId maps to passport_error_track_invalid.
        if (throwable instanceof NetworkResponseException && throwable.getMessage() != null) {
            return new AuthError(throwable.getMessage(), throwable);
        }
        if (throwable instanceof IOException || throwable instanceof NetworkRequestException) {
            return new AuthError(NETWORK_ERROR, throwable);
        }
        return new AuthError(UNKNOWN_ERROR, throwable);
    }

    public final AuthError toAuthError(Throwable throwable) {
        return exceptionToErrorCode(throwable);
    }

    public final AuthError map(Throwable throwable) {
        return exceptionToErrorCode(throwable);
    }

    public final int getErrorMessageId(String errorCode) {
        Integer messageId = errorToMessage.get(errorCode);
        // Any code not put in the constructor, including a backend code kept by
        // exceptionToErrorCode, shows the unknown-error message.
        return messageId != null ? messageId : R.string.passport_error_unknown;
    }

    public final int getMessage(String errorCode) {
        return getErrorMessageId(errorCode);
    }

    public final int getMessageId(String errorCode) {
        return getErrorMessageId(errorCode);
    }
}
