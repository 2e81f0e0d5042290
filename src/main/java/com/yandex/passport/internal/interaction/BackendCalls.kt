@file:JvmName("BackendCalls")

package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.network.backend.BackendRequest
import kotlinx.coroutines.runBlocking

/** Runs a backend request on the calling (background) thread: its value, or its failure thrown. */
fun <P, F> BackendRequest<P, *, *, F>.executeBlocking(params: P): F = runBlocking { execute(params) }.getOrThrow()
