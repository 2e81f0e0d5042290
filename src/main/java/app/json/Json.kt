/*
 * Decodes JSON text into a reified type through one shared Json.Default instance.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@PublishedApi
internal val json: Json = Json.Default

/**
 * Decodes this JSON text into T with T's serializer; malformed text throws.
 */
inline fun <reified T> String.fromJson(): T = json.decodeFromString(serializer<T>(), this)
