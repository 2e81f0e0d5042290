/*
 * Wraps a SuggestedLanguageUseCase call as a suspend function of CoroutineScope, the shape
 * coroutine builders take. The continuation argument is accepted but not kept.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body that blocking callers run the language suggestion in: it gives the language the backend
 * suggests for the environment, or throws what the request failed with.
 */
@Suppress("UNUSED_PARAMETER")
internal class LanguageRequest(
    private val useCase: SuggestedLanguageUseCase,
    private val params: SuggestedLanguageUseCase.Params,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * getOrThrow turns a failed Result back into its exception. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = useCase.execute(params).getOrThrow()
}
