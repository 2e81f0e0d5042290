package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.exception.BackendException;
import com.yandex.passport.internal.network.exception.CaptchaRequiredException;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.CommonErrors;

import java.io.IOException;

/**
 * Turns what a wizard step threw into the error its screen shows: the backend's own error code
 * where it sent one, else "network error" or "unknown error".
 */
public class ZentavioErrors extends CommonErrors {
    /** The codes the steps raise on their own input. */
    public ZentavioErrors() {
        errorToMessage.put("login.empty", R.string.passport_error_login_empty);
        errorToMessage.put("password.empty", R.string.passport_error_password_empty);
        errorToMessage.put("password.not_matched", R.string.passport_error_password_not_matched);
    }

    @Override
    public AuthError exceptionToErrorCode(Throwable throwable) {
        String code;
        if (throwable instanceof CaptchaRequiredException || throwable instanceof BackendException) {
            code = throwable.getMessage();
        } else if (throwable instanceof IOException || throwable instanceof NetworkRequestException) {
            code = NETWORK_ERROR;
        } else {
            code = UNKNOWN_ERROR;
        }
        return new AuthError(code != null ? code : UNKNOWN_ERROR, 0);
    }

    public final AuthError exceptionToError(Throwable throwable) {
        return exceptionToErrorCode(throwable);
    }

    public final AuthError convert(Throwable throwable) {
        return exceptionToError(throwable);
    }

    public final AuthError mapError(Throwable throwable) {
        return exceptionToError(throwable);
    }

    public final int resolveMessage(String errorCode) {
        return getMessageId(errorCode);
    }

    /**
     * Errors that belong to one input field and are shown under it rather than on the screen.
     */
    public boolean isFieldError(String errorCode) {
        return errorCode.endsWith(".empty") || errorCode.endsWith(".invalid") || errorCode.endsWith(".not_matched");
    }

    public boolean isLoginError(String errorCode) {
        return errorCode.startsWith("login");
    }
}
