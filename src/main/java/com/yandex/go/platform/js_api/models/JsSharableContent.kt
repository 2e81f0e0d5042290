package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * What the web page asks to share.
 */
@Serializable
data class JsSharableContent(@JvmField val text: String)
