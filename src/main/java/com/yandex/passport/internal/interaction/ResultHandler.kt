/*
 * Receives an asynchronous result and handles it according to the type code fixed at construction.
 * The untyped target, extra and result are cast inside accept, so the type code must match the
 * objects passed in or a cast throws ClassCastException.
 */
package com.yandex.passport.internal.interaction

import android.graphics.Bitmap
import android.os.Parcelable
import android.text.TextUtils
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.network.exception.CaptchaRequiredException
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.authsdk.AuthSdkFragment
import com.yandex.passport.legacy.LegacyLogger
import com.yandex.passport.legacy.async.ResultCallback

class ResultHandler(
    @JvmField
    val target: Any?,
    @JvmField
    val extra: Parcelable?,
    @JvmField
    val type: Int
) : ResultCallback<Any> {
    override fun accept(result: Any) {
        // type 0 handles a TOTP error, any other type an avatar bitmap loaded for an account
        when (type) {
            0 -> {
                val target = target as TotpLoginInteraction

                val exception = result as Throwable

                // A captcha-required failure gets a fixed AuthError code, while every other
                // exception goes through the interaction's errorMapper.
                val error = when (exception) {
                    is CaptchaRequiredException -> AuthError("fake.rfc_otp.captcha.required", exception)
                    else -> target.errorMapper.map(exception)
                }
                LegacyLogger.error("processTotpError", exception)
                // Progress is cleared before the error reaches totpCallback, so the screen stops
                // its progress display even if the callback fails.
                target.progress.setValue(false)

                val totpCallback = target.totpCallback
                totpCallback.error(error)
            }
            else -> {
                val target = target as AuthSdkFragment
                val extra = extra as PassportAccount
                val result = result as Bitmap

                // Comparing the view's tag with the account login drops a bitmap that arrives
                // after the avatar view was rebound to another account.
                if (TextUtils.equals(target.imageAvatar.tag as String, extra.login)) {
                    target.imageAvatar.setImageBitmap(result)
                }
            }
        }
    }
}
