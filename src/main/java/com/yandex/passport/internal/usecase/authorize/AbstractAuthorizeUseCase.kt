/*
 * Turns a master token into a fetched and saved PassportAccount for the authorization use cases
 * that derive from it. Each subclass supplies only getMasterToken, and the base class owns the
 * rest of the flow. Because run is final, every subclass goes through the same order: first the
 * token request, then the account fetch-and-save built from the token and the environment and
 * analytics value carried by the params.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import domain.Continuation

internal abstract class AbstractAuthorizeUseCase<TParams : AbstractAuthorizeUseCase.AuthorizeParams>(
    coroutineDispatchers: DispatcherProvider,
    private val fetchAndSaveMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
) : Continuation<TParams, PassportAccount>(coroutineDispatchers.getDefaultDispatcher()) {
    /**
     * Final, so subclasses can change how the token is obtained but not what is done with it.
     */
    final override suspend fun run(parameters: TParams): Result<PassportAccount> {
        return fetchAndSaveMasterAccount(parameters)
    }

    private suspend fun fetchAndSaveMasterAccount(params: TParams): Result<PassportAccount> {
        // A failed token request is passed on as is; only the fetch-and-save step is wrapped
        val token = getMasterToken(params).getOrElse { return Result.failure(it) }
        return runCatching {
            // The third argument is always null on this path; only the environment, token and
            // analytics value vary.
            val fetchAndSaveMasterAccountParams = FetchMasterAccountUseCase.Params(
                params.environment,
                token,
                null,
                params.analyticFromValue,
            )
            // getOrThrow inside runCatching turns a failed fetch-and-save Result, or any exception
            // it throws, back into a failed Result for the caller.
            fetchAndSaveMasterAccountUseCase.execute(fetchAndSaveMasterAccountParams).getOrThrow()
        }
    }

    /**
     * Called exactly once per run, before any account fetch.
     */
    abstract suspend fun getMasterToken(params: TParams): Result<MasterToken>

    /**
     * Every subclass's params must expose these two values, because the fetch-and-save step reads
     * them.
     */
    interface AuthorizeParams {
        val environment: Environment
        val analyticFromValue: AnalyticsFromValue
    }
}
