/*
 * Serializable navigation kinds, each encoded as its snake_case SerialName string.
 */
package com.yandex.go.platform.web_api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class NavigationType {
    /**
     * Renaming constants keeps encoded data unchanged; renaming these strings does not.
     */
    @SerialName("external_deeplink")
    EXTERNAL_DEEPLINK,

    @SerialName("internal_deeplink")
    INTERNAL_DEEPLINK,

    @SerialName("push")
    PUSH
}
