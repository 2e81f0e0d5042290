/*
 * Holds the one required web view URL, read from key wbv.
 */
package com.yandex.go.features.bradenix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PlatformUrls(
    @SerialName("wbv")
    val webViewUrl: String
)
