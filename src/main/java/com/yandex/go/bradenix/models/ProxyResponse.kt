package com.yandex.go.bradenix.models

import kotlinx.serialization.Serializable

/**
 * The decrypted proxy list: its id and date tell newer lists from older ones.
 */
@Serializable
data class ProxyResponse(
    val id: String = "",
    val date: String = "",
    val revision: String = "",
    val hosts: List<Host> = emptyList(),
    val urlGroups: List<UrlGroup> = emptyList()
)
