/*
 * Requests an auth code for a child account on behalf of a parent account stored on the device.
 * The parent uid's environment selects the client credentials, and the stored parent account
 * supplies its master token. Both go into one backend request along with the child uid. If the
 * credentials or the parent account are missing, an exception is thrown before any request is
 * made.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.MissingCredentialsException
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest
import com.yandex.passport.internal.properties.AuthProperties
import domain.UseCase

internal class GetChildCodeByUidParentUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val getChildCodeByUidParentRequest: GetChildCodeByUidParentRequest,
    private val properties: AuthProperties,
    private val accountsRetriever: AccountsRetriever
) : UseCase<GetChildCodeByUidParentUseCase.Params, AuthCode>(coroutineDispatchers.unconfinedDispatcher) {

    override suspend fun execute(params: Params): Result<AuthCode> {
        // Only the parent uid's environment is used; the child uid's environment is never checked.
        val environment = params.parentUid.environment
        val clientCredentials = properties.getClientCredentials(environment) ?: throw MissingCredentialsException(environment)
        val parentAccount = accountsRetriever.getRetriever().getPassportAccount(params.parentUid) ?: throw AccountNotFoundException(params.parentUid)

        val requestParams = GetChildCodeByUidParentRequest.Params(
            parentAccount.masterToken, environment,
            clientCredentials, params.childUid
        )
        // The request's Result is returned without any changes.
        return getChildCodeByUidParentRequest.execute(requestParams)
    }

    data class Params(val childUid: Uid, val parentUid: Uid)
}
