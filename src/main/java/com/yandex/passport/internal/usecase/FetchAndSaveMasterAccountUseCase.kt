/*
 * Fetches a master account through FetchMasterAccountUseCase and then persists it through
 * AccountsSaver, returning whatever the save produces.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.core.accounts.AccountsSaver
import domain.Continuation

internal class FetchAndSaveMasterAccountUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val fetchMasterAccountUseCase: FetchMasterAccountUseCase,
    private val accountsSaver: AccountsSaver,
) : Continuation<FetchMasterAccountUseCase.Params, MasterAccount>(coroutineDispatchers.defaultDispatcher) {

    /**
     * mapCatching skips the save when the fetch failed, and it turns an exception thrown by save
     * into a failed Result.
     */
    override suspend fun run(params: FetchMasterAccountUseCase.Params): Result<MasterAccount> =
        fetchMasterAccountUseCase.execute(params).mapCatching { masterAccount ->
            accountsSaver.save(masterAccount, params.analyticsFromValue.value, true)
        }
}
