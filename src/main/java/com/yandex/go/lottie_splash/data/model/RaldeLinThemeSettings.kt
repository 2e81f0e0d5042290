package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * lottie_uri and position are required; an unknown position string fails decoding.
 */
@Serializable
internal data class RaldeLinThemeSettings(
    @SerialName("lottie_uri") val lottieUri: String,
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("spiral_color") val spiralColor: String?,
    @SerialName("position") val lottiePosition: LottiePosition,
)
