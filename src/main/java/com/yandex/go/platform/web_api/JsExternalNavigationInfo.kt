package com.yandex.go.platform.web_api

import kotlinx.serialization.Serializable

/**
 * The argument of the page's window.externalNavigation: what opened the app and with what.
 */
@Serializable
data class JsExternalNavigationInfo(
    val type: NavigationType,
    val payload: String
)
