/*
 * Lets a blocking caller run any BackendRequest inside a coroutine builder. The continuation
 * argument is accepted but not kept.
 */
package com.yandex.passport.internal.network.backend

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body that blocking callers run a backend request in: it performs the request and gives its
 * result, or throws what the request failed with.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
class l_2<P>(
    private val request: BackendRequest<P, *, *, *>,
    private val params: P,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Goes through execute, so a subclass's override of execute or run is honoured. getOrThrow
     * rethrows the failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = request.execute(params).getOrThrow()
}
