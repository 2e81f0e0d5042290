/*
 * Builds the OAuth authorize URL for a chosen account, hands it to GetAuthorizationUrlUseCase as
 * the destination, and returns that use case's result. run assembles the query parameters from
 * Params, the UI locale and a redirect URI derived from the environment's app link URL, and then
 * delegates. When the delegate fails, the matching stored account loses its client token before
 * the failure is returned.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.internal.Environment
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.ui.lang.UiLanguageUtils
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.core.tokens.TokenDropper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import domain.SmsRequestRunner
import logging.DebugLogger

/**
 * Builds the oauth authorization url for the selected account.
 * Drops the account's client token when the url can't be obtained.
 */
internal class AuthorizationUrlUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: UiLanguageProvider,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val clientTokenDroppingInteractor: TokenDropper,
) : SmsRequestRunner<AuthorizationUrlUseCase.Params, Result<Url>>(coroutineDispatchers.unconfinedDispatcher) {

    override suspend fun run(params: Params): Result<Url> {
        DebugLogger.d { "selectedUid ${params.selectedUid} environment ${params.selectedUid.environment}" }
        val selectedUid = params.selectedUid

        val language = uiLanguageProvider.locale
        val environment = selectedUid.environment
        // Every environment other than PRODUCTION falls through to the test hosts, both for the
        // authority here and for backpath below.
        val authUrl = Uri.Builder()
            .scheme("https")
            .authority(
                when (environment) {
                    Environment.PRODUCTION -> "oauth.yandex.ru"
                    else -> "oauth-test.yandex.ru"
                }
            )
            .appendPath("authorize")
            .appendQueryParameter("client_id", params.clientId)
            .appendQueryParameter("response_type", params.responseType)
            .appendQueryParameter("force_confirm", params.forceConfirm.toString())
            .appendQueryParameter("origin", "yandex_auth_sdk_android")
            .appendQueryParameter("language", UiLanguageUtils.toLanguageTag(uiLanguageProvider.locale))
            .apply {
                val url = baseUrlDispatcher.getAppLinkUrl(selectedUid.environment, params.clientId)
                val redirectUrl = Url(url).uri.buildUpon().appendPath("auth").appendPath("finish")
                    .appendQueryParameter("app_platform", "android")
                    .build()
                    .toString()
                appendQueryParameter("redirect_uri", redirectUrl)
            }
            .appendQueryParameter("backpath", when (environment) {
                Environment.PRODUCTION -> "https://passport.yandex.ru/am/finish?status=cancel&error=access_denied"
                else -> "https://passport-test.yandex.ru/am/finish?status=cancel&error=access_denied"
            })
            .appendQueryParameter("app_id", params.callerAppId)
            .appendQueryParameter("app_platform", "android")
            .build()
        // The delegate receives the finished URL together with the uid and locale, and its Result
        // is returned unchanged on both success and failure.
        val auth = getAuthorizationUrlUseCase.execute(
            GetAuthorizationUrlUseCase.Params(
                uid = selectedUid,
                language = language,
                destinationUrl = Url.from(authUrl),
            )
        )
        // On failure the account is looked up by uid among all retrieved accounts. If none
        // matches, no token is dropped, and the original failure is still returned.
        if (auth.exceptionOrNull() != null) {
            val maybeAccount = clientTokenDroppingInteractor.accountsRetriever.retrieve().findByUid(selectedUid)
            if (maybeAccount != null) {
                clientTokenDroppingInteractor.dropClientToken(maybeAccount)
            }
        }
        return auth
    }

    /**
     * callerAppId may be null and is passed straight into the app_id query parameter.
     */
    data class Params(
        val selectedUid: Uid,
        val clientId: String,
        val responseType: String,
        val forceConfirm: Boolean,
        val callerAppId: String?,
    )
}
