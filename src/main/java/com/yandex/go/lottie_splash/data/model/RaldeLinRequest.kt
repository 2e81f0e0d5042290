/*
 * Serializable request body carrying only a Location under the JSON key location.
 */
package com.yandex.go.lottie_splash.data.model

import com.yandex.go.platform.lottie_splash.model.Location
import kotlinx.serialization.Serializable

@Serializable
internal data class RaldeLinRequest(val location: Location)
