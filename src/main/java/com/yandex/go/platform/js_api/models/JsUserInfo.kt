package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * The user's profile as the web page receives it.
 */
@Serializable
data class JsUserInfo(
    val uid: String,
    val firstName: String?,
    val login: String,
    val displayName: String,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val avatarUrl: String?,
    val isStaff: Boolean,
    val country: String?,
    val photoUrl: String?,
    val isVerified: Boolean,
)
