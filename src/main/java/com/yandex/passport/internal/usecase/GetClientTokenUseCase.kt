/*
 * Finds a client token for an account, looking in local storage first and falling back to the
 * backend. Credentials are picked by the account's environment. loadClientToken then tries the
 * token DAO, then the legacy account table, moving any hit found there into the DAO, and last
 * fetchClientTokenFromNetwork. That last step stores a fetched token and invalidates the master
 * token when the backend rejects the token.
 */
package com.yandex.passport.internal.usecase

import androidx.collection.ArrayMap
import androidx.core.net.toUri
import com.yandex.passport.api.exception.MissingCredentialsException
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.ClientCredentials as Credentials
import com.yandex.passport.internal.dao.ClientTokenDao
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.report.reporters.ReportEvent
import domain.UseCase

internal class GetClientTokenUseCase(
    coroutineDispatchers: DispatcherProvider,
    val properties: AuthProperties,
    val clientTokenDao: ClientTokenDao,
    val legacyDatabaseHelper: AccountDatabaseHelper,
    val accountsUpdater: AccountsUpdater,
    val eventReporter: EventReporter2,
    val getClientTokenByMasterTokenRequest: GetClientTokenByMasterTokenRequest,
    val baseUrlDispatcher: BaseUrlDispatcher,
    val databaseHelper: PassportDatabaseHelper,
    val pushSubscriptionScheduler: PushSubscriptionScheduler,
    val flagRepository: FlagRepository,
) : UseCase<PassportAccount, ClientToken>(coroutineDispatchers.getUnconfinedDispatcher()) {

    override suspend fun execute(account: PassportAccount): Result<ClientToken> {
        return getClientToken(account)
    }

    suspend fun getClientToken(
        account: PassportAccount
    ): Result<ClientToken> {
        val environment = account.uid.environment
        // With no credentials for the environment this throws MissingCredentialsException rather
        // than returning a failed Result.
        val credentials = properties.getCredentials(environment) ?: throw MissingCredentialsException(environment)
        return loadClientToken(account, credentials, properties)
    }

    suspend fun loadClientToken(
        account: PassportAccount,
        credentials: Credentials,
        properties: AuthProperties
    ): Result<ClientToken> {
        // Each recoverCatching stage runs only when the stage before it failed; a miss is
        // signalled by throwing InvalidTokenException so the next source is tried, and any
        // exception thrown inside a stage becomes the failure handed to the next one.
        return runCatching {
            clientTokenDao.getClientToken(account.uid, credentials.clientId) ?: throw InvalidTokenException()
        }.recoverCatching {
            val accountDisplayName = account.displayName
            val oauthToken = credentials.clientId
            // The legacy lookup is keyed by the account display name and the client id, not by
            // uid.
            val legacyClientToken = legacyDatabaseHelper.getClientToken(accountDisplayName, oauthToken)
            // A token found here is moved: it is saved under the uid in the DAO, removed from the
            // legacy table and reported, so later calls succeed at the first stage.
            if (legacyClientToken != null) {
                clientTokenDao.saveClientToken(account.uid, legacyClientToken)
                legacyDatabaseHelper.dropClientToken(legacyClientToken.value)
                eventReporter.analyticsTracker.trackEvent(
                    AnalyticsEvent.Token.LEGACY_CLIENT_TOKEN_MIGRATED,
                    ArrayMap<String, String>()
                )
            }
            // With no legacy token this throws, which hands over to the network stage; getOrThrow
            // there turns a network failure back into an exception, so when every source fails the
            // final failure carries the backend's error.
            legacyClientToken ?: throw InvalidTokenException()
        }.recoverCatching { fetchClientTokenFromNetwork(account, credentials, properties).getOrThrow() }
    }

    suspend fun fetchClientTokenFromNetwork(
        account: PassportAccount,
        credentials: Credentials,
        properties: AuthProperties
    ): Result<ClientToken> {
        val environment = account.uid.environment
        val url = baseUrlDispatcher.getFrontendUrl(environment, null)
        // The back URL is the environment's frontend URL with the encoded path segment
        // closewebview appended.
        val backUrl = Url.from(url.toUri().buildUpon().appendEncodedPath("closewebview").build())
        val clientToken = getClientTokenByMasterTokenRequest.perform(
            GetClientTokenByMasterTokenRequest.Params(
                environment,
                account.masterToken,
                credentials,
                properties.applicationPackageName,
                properties.applicationVersion,
                backUrl,
                null
            )
        )
        // A fetched token is stored by uid so the next call can find it locally.
        clientToken.onSuccess { token ->
            databaseHelper.putClientToken(account.uid, token)
            if (flagRepository[ZentavioFlags.SCHEDULE_PUSH_SUBSCRIPTION]) {
                // Only reads the scheduler; no work is started here.
                pushSubscriptionScheduler.scheduler
            }
        }

        // exceptionOrNull is null on success, so the type check passes only for a failed request
        // with InvalidTokenException; the master token is then invalidated, while other failures
        // are returned with no side effects.
        clientToken.exceptionOrNull().let { exception ->
            if (exception is InvalidTokenException) {
                accountsUpdater.invalidateMasterToken(account, ReportEvent.GET_CLIENT_TOKEN)
            }
        }

        return clientToken
    }

}
