package com.yandex.go.bradenix.models

import kotlinx.serialization.Serializable

/**
 * The answer of a group's startup host; shouldStopProxy tells the app to stop using proxies.
 */
@Serializable
data class StartupResponse(
    val shouldStopProxy: Boolean = false
)
