package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a device shows its user to get authorized from another device; interval and expiresIn are in seconds. */
@Parcelize
data class DeviceCode(
    val interval: Int,
    val expiresIn: Int,
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String?,
) : Parcelable
