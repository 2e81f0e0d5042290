package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.Parcelize

/** A login and password typed for an account of one environment. */
@Parcelize
data class UserCredentials(
    val environment: Environment,
    val login: String,
    val password: String,
) : Parcelable
