/*
 * Both calls suspend; getUuid may return null, and logEvent returns string pairs.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.value.Uuid

/**
 * Values the page may ask the host for.
 */
interface SlothWebParamsProvider {
    suspend fun getUuid(): Uuid?

    suspend fun logEvent(): Map<String, String>
}
