/*
 * A deserializable manifest whose missing fields default to a null version, caching off and no
 * resources. files is built lazily on first access and is left out of serialization.
 */
package com.yandex.go.web_cache.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The web front's resource list: resource names mapped to the urls they are fetched from.
 */
@Serializable
data class WebResourcesManifest(
    val version: String? = null,
    val config: Config = Config(),
    val resources: Map<String, String> = emptyMap()
) {

    @Serializable
    data class Config(val cacheEnabled: Boolean = false)

    // Url to resource name, for serving a request from the cache.
    @Transient
    @Suppress("UNCHECKED_CAST")
    val files: Lazy<Map<String, String>> = lazy { app.webresources.WebResourcesReverseMap(this).invoke() as Map<String, String> }

    fun resources(): Map<String, String> = resources
}
