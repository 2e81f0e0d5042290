/*
 * Splash animation placements; each constant's label equals its serial name, so label gives the
 * same text as the JSON value.
 */
package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class LottiePosition(val label: String) {
    @SerialName("top")
    TOP(label = "top"),

    @SerialName("bottom")
    BOTTOM(label = "bottom"),

    @SerialName("center")
    CENTER(label = "center")
}
