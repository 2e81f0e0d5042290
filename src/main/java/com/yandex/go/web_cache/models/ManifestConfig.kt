/*
 * Serializable config with one flag, isEnabled, false when absent from the input.
 */
package com.yandex.go.web_cache.models

import kotlinx.serialization.Serializable

@Serializable
data class ManifestConfig(
    val isEnabled: Boolean = false,
)
