package com.yandex.go.bradenix.models

import kotlinx.serialization.Serializable

/**
 * The answer of a group's startup host: isAlive tells the group serves, shouldStopProxy tells the
 * app to stop using proxies.
 */
@Serializable
data class StartupResponse(
    val isAlive: Boolean = false,
    val shouldStopProxy: Boolean = false
)
