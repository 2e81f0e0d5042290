/*
 * Serializable holder of two string lists, each empty when absent from the input.
 */
package com.yandex.go.web_cache.models

import kotlinx.serialization.Serializable

@Serializable
data class Cache(
    val resources: List<String> = emptyList(),
    val buildResources: List<String> = emptyList()
)
