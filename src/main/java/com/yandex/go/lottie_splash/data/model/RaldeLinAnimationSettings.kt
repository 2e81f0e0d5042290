package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.Serializable

/**
 * Both themes are required; missing either one fails decoding.
 */
@Serializable
internal data class RaldeLinAnimationSettings(val light: RaldeLinThemeSettings, val dark: RaldeLinThemeSettings)
