/*
 * Carries one serialized URL group: a required ID, IPs defaulting to empty, and two optional
 * hosts.
 */
package com.yandex.go.bradenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UrlGroup(
    @SerialName(value = "ID") val id: String,
    val ips: List<String> = emptyList(),
    @SerialName(value = "STARTUP") val startup: Host? = null,
    @SerialName(value = "TURBOAPP") val platform: Host? = null
)
