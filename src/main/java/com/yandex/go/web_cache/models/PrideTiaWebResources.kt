/*
 * Serializable root pairing a ManifestConfig and a Cache, each default-built when absent.
 */
package com.yandex.go.web_cache.models

import kotlinx.serialization.Serializable

@Serializable
data class PrideTiaWebResources(
    val config: ManifestConfig = ManifestConfig(),
    val cache: Cache = Cache()
)
