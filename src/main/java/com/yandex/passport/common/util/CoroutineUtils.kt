/*
 * Both functions call kotlinx runBlocking with the default empty context, block the caller until
 * the block finishes, and rethrow any failure from the block.
 */
package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspending block on the calling thread and returns its value.
 */
object CoroutineUtils {

    @JvmStatic
    fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)

    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
}
