/*
 * Implementations choose the string; nothing here fixes its format.
 */
package com.yandex.passport.internal.network.backend.transformers

/** A parsed backend answer that can be shown as one string. */
interface ParsedResponse {
    fun toUiString(): String
}
