/*
 * Per-theme splash settings: the lottie_uri and position are required, colors are nullable
 * strings, and banner texts default to null when their keys are absent.
 */
package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RaldeLinThemeSettings(
    @SerialName("lottie_uri") val backgroundAssetUrl: String,
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("spiral_color") val spiralColor: String?,
    @SerialName("position") val backgroundPosition: LottiePosition,
    @SerialName("banner_title") val bannerTitle: String? = null,
    @SerialName("banner_description") val bannerDescription: String? = null,
)
