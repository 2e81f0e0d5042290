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
    @SerialName("captcha.required")
    CAPTCHA_REQUIRED("captcha.required"),

    @SerialName("rfc_otp.invalid")
    RFC_OTD_INVALID("rfc_otp.invalid"),

    @SerialName("rfc_otp.empty")
    OTD_EMPTY("rfc_otp.empty"),

    @SerialName("phone.confirmed")
    PHONE_NUMBER_ALREADY_CONFIRMED_ERROR("phone.confirmed"),

    @SerialName("invalid_grant")
    INVALID_GRANT("invalid_grant"),

    @SerialName("login.not_available")
    LOGIN_NOT_AVAILABLE("login.not_available"),

    @SerialName("track.invalid")
    TRACK_INVALID("track.invalid"),

    @SerialName("code.invalid")
    CODE_INVALID("code.invalid"),

    @SerialName("password.not_matched")
    PASSWORD_NOT_MATCHED("password.not_matched");

    companion object {

        /**
         * A rejected grant is an invalid token; every other code fails with the code as message.
         */
        @JvmStatic
        fun throwException(error: BackendError): Nothing = throw when (error) {
            INVALID_GRANT -> InvalidTokenException()
            else -> BackendErrorException(error.code)
        }

        @JvmStatic
        fun throwExceptionFor(error: BackendError): Nothing = throwException(error)
    }
}
