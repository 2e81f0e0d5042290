/*
 * Runs on the IO dispatcher: it finds the stored account for the uid, trades its master token for
 * a track and builds the session URL around that track. getAuthorizationUrl is the name Java
 * callers see for execute.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import domain.UseCase
import java.util.Locale

/**
 * Gives a web url that signs the account in on the passport site and then opens the destination:
 * the backend issues a track for the account's master token, and the site's auth/session page
 * takes it.
 */
internal class GetAuthorizationUrlUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val accountsRetriever: AccountsRetriever,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val authXTokenRequest: AuthXTokenRequest,
) : UseCase<GetAuthorizationUrlUseCase.Params, Url>(coroutineDispatchers.ioDispatcher) {

    data class Params(val uid: Uid, val language: Locale?, val destinationUrl: String?)

    @JvmName("getAuthorizationUrl")
    suspend fun getAuthorizationUrl(params: Params): Result<Url> = execute(params)

    override suspend fun run(params: Params): Any? {
        val account = accountsRetriever.retrieve().getAccountByUid(params.uid)
            ?: throw AccountNotFoundException(params.uid)
        val environment = params.uid.environment
        /**
         * A null destination is sent as an empty Url. A failed request is passed on as it is,
         * since map transforms only a success.
         */
        return authXTokenRequest.execute(
            AuthXTokenRequest.Params(environment, account.masterToken, Url(params.destinationUrl ?: ""), null)
        ).map { result ->
            val host = result.host?.let { "https://$it" } ?: baseUrlDispatcher.getFrontendUrl(environment, null)
            // Example: track id t1 with no host gives the frontend URL followed by auth/session/
            // and the query track_id=t1.
            Url(
                Uri.parse(host).buildUpon()
                    .appendEncodedPath("auth/session/")
                    .appendQueryParameter("track_id", result.trackId)
                    .build()
                    .toString()
            )
        }
    }
}
