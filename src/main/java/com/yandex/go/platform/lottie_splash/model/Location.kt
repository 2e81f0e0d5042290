package com.yandex.go.platform.lottie_splash.model

import kotlinx.serialization.Serializable

/**
 * Where the user is, so that the backend can pick the splash animation for the region.
 */
@Serializable
data class Location(
    val latitude: Double,
    val longitude: Double
)
