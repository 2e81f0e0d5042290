/*
 * Response model; a JSON null under loading_animation decodes to no animation settings rather than
 * failing.
 */
package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RaldeLinResponse(
    @SerialName("loading_animation") val animationSettings: RaldeLinAnimationSettings?,
)
