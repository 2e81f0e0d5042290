package com.yandex.go.bradenix.models

import kotlinx.serialization.Serializable

/**
 * A host to reach; ips, when given, are tried before the system DNS.
 */
@Serializable
data class Host(
    val url: String,
    val ips: List<String> = emptyList()
)
