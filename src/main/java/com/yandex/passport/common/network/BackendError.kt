/*
 * Each constant's SerialName and code hold the same string. SerialName drives
 * kotlinx.serialization decoding, while code is what throwException passes to the exception it
 * builds. throwException and its alias throwExceptionFor return Nothing, so callers can use them
 * as expressions, for example in a when branch or after ?:.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.internal.network.exception.BackendErrorException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error codes that the backend returns in the "errors" list or the "error" field.
 */
@Serializable
enum class BackendError(val code: String) {
    /**
     * Keep the SerialName and the code argument equal, since decoding reads one and throwException
     * reads the other; a mismatch would decode one string and report another.
     */
    @SerialName("captcha.required")
    CAPTCHA_REQUIRED("captcha.required"),

    @SerialName("rfc_otp.invalid")
    RFC_OTD_INVALID("rfc_otp.invalid"),

    @SerialName("rfc_otp.empty")
    OTD_EMPTY("rfc_otp.empty"),

    @SerialName("phone.confirmed")
    PHONE_NUMBER_ALREADY_CONFIRMED_ERROR("phone.confirmed"),

    /**
     * The only code that throwException maps to InvalidTokenException rather than
     * BackendErrorException.
     */
    @SerialName("invalid_grant")
    INVALID_GRANT("invalid_grant"),

    @SerialName("login.not_available")
    LOGIN_NOT_AVAILABLE("login.not_available"),

    @SerialName("track.invalid")
    TRACK_INVALID("track.invalid"),

    @SerialName("sessionid.invalid")
    SESSIONID_INVALID("sessionid.invalid"),

    @SerialName("code.invalid")
    CODE_INVALID("code.invalid"),

    @SerialName("password.not_matched")
    PASSWORD_NOT_MATCHED("password.not_matched"),

    @SerialName("password.empty")
    PASSWORD_EMPTY("password.empty"),

    @SerialName("login.empty")
    LOGIN_EMPTY("login.empty"),

    @SerialName("account.not_found")
    ACCOUNT_NOT_FOUND("account.not_found"),

    @SerialName("account.auth_passed")
    ACCOUNT_AUTH_PASSED("account.auth_passed"),

    @SerialName("account.invalid_type")
    ACCOUNT_INVALID_TYPE("account.invalid_type"),

    @SerialName("oauth_token.invalid")
    OAUTH_TOKEN_INVALID("oauth_token.invalid"),

    @SerialName("phone_secure.bound_and_confirmed")
    PHONE_SECURE_BOUND_AND_CONFIRMED("phone_secure.bound_and_confirmed"),

    @SerialName("action.required_external_or_native")
    ACTION_REQUIRED_EXTERNAL_OR_NATIVE("action.required_external_or_native"),

    @SerialName("app_id.not_matched")
    APP_ID_NOT_MATCHED("app_id.not_matched"),

    @SerialName("fingerprint.not_matched")
    FINGERPRINT_NOT_MATCHED("fingerprint.not_matched");

    companion object {

        /**
         * A rejected grant is an invalid token; every other code fails with the code as message.
         */
        @JvmStatic
        fun throwException(error: BackendError): Nothing = throw when (error) {
            // For example, INVALID_GRANT throws InvalidTokenException, while TRACK_INVALID throws
            // a BackendErrorException built from "track.invalid".
            INVALID_GRANT -> InvalidTokenException()
            else -> BackendErrorException(error.code)
        }

        @JvmStatic
        fun throwExceptionFor(error: BackendError): Nothing = throwException(error)
    }
}
