/*
 * Maps thrown exceptions to AuthError codes, and codes to message resources. The constructor adds
 * the wizard's code-to-string entries to the inherited errorToMessage table. exceptionToErrorCode
 * picks a code from the exception's type. The other methods are aliases of it or classify a code
 * by its text.
 */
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
    /** The codes the steps raise on their own input, and those they read from the backend. */
    public ZentavioErrors() {
        errorToMessage.put("login.empty", R.string.passport_error_login_empty);
        errorToMessage.put("password.empty", R.string.passport_error_password_empty);
        errorToMessage.put("password.not_matched", R.string.passport_error_password_not_matched);
        errorToMessage.put("first_name.empty", R.string.passport_error_first_name_empty);
        errorToMessage.put("last_name.empty", R.string.passport_error_last_name_empty);
        errorToMessage.put("fake.account.not_found.login", R.string.passport_error_account_not_found_login);
        errorToMessage.put("account.not_found", R.string.passport_error_account_not_found);
        errorToMessage.put("oauth_token.invalid", R.string.passport_error_oauth_token_invalid);
        // Three codes share the captcha message: the backend's, the local empty-answer one and the
        // one-time-code captcha one.
        errorToMessage.put("captcha.required", R.string.passport_error_captcha);
        errorToMessage.put("local.captcha_empty", R.string.passport_error_captcha);
        errorToMessage.put("fake.rfc_otp.captcha.required", R.string.passport_error_captcha);
        errorToMessage.put("rfc_otp.invalid", R.string.passport_error_otp_invalid);
        errorToMessage.put("rfc_otp.empty", R.string.passport_error_otp_empty);
        errorToMessage.put("action.required_external_or_native", R.string.passport_error_action_required_external_or_native);
    }

    @Override
    public AuthError exceptionToErrorCode(Throwable throwable) {
        String code;
        // Captcha and backend exceptions are tested first, so their message becomes the code
        // before any network test. For example, a BackendException with message
        // password.not_matched yields an AuthError with code password.not_matched and 0.
        if (throwable instanceof CaptchaRequiredException || throwable instanceof BackendException) {
            code = throwable.getMessage();
        } else if (throwable instanceof IOException || throwable instanceof NetworkRequestException) {
            code = NETWORK_ERROR;
        } else {
            code = UNKNOWN_ERROR;
        }
        // A null message, as from an exception built without one, falls back to the unknown-error
        // code. The second AuthError field is always 0 here.
        return new AuthError(code != null ? code : UNKNOWN_ERROR, 0);
    }

    /**
     * exceptionToError, convert and mapError all end in exceptionToErrorCode, so overriding that
     * one method changes all of them.
     */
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
        // Classified by suffix alone: rfc_otp.invalid and login.empty are field errors, while
        // captcha.required is not. A null code throws NullPointerException.
        return errorCode.endsWith(".empty") || errorCode.endsWith(".invalid") || errorCode.endsWith(".not_matched");
    }

    public boolean isLoginError(String errorCode) {
        // Any code starting with login matches, including login.empty but not
        // fake.account.not_found.login.
        return errorCode.startsWith("login");
    }
}
