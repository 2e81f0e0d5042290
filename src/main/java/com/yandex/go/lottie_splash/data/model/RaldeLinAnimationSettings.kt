/*
 * Pairs theme settings from the JSON keys light and dark; decoding fails if either is missing.
 */
package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RaldeLinAnimationSettings(@SerialName("light") val lightTheme: RaldeLinThemeSettings, @SerialName("dark") val darkTheme: RaldeLinThemeSettings)
