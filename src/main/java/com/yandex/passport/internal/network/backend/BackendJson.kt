/*
 * json is a static field for Java, and instance is a static getter that returns that same object.
 */
package com.yandex.passport.internal.network.backend

import kotlinx.serialization.json.Json

/**
 * The JSON settings of backend answers: unknown keys are skipped, and enums and fields the app
 * does not know fall back to their defaults.
 */
object BackendJson {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        // isLenient also accepts unquoted keys and string values.
        isLenient = true
        // A nullable field that is missing from the input decodes as null instead of failing.
        explicitNulls = false
    }

    @JvmStatic
    val instance: Json
        get() = json
}
