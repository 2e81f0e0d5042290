/*
 * Carries an authorization code as a Parcelable, together with its lifetime and issuing
 * environment; value returns code unchanged under a second name.
 */
package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.Parcelize

/** An authorization code another app exchanges for a token; expiresIn is in seconds. */
@Parcelize
data class AuthCode(
    val expiresIn: Int,
    val environment: Environment,
    val code: String,
) : Parcelable {
    val value: String get() = code
}
