package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * A bound card as the web page receives it.
 */
@Serializable
data class JsBindingResponse(val cardId: String, val sessionToken: String?)
