/*
 * Answers the web flow's URL requests by mapping each request's arguments into the matching use
 * case's parameters and returning that use case's Result<Url> as is. Environments are turned into
 * uids or internal environments on the way. Three requests go through wrappers invoked as
 * functions (auth code, QR and user menu), while the authorization-URL and auth SDK requests call
 * execute. No state is shared between calls beyond the injected use cases.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.account.Environment
import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.methods.toUid
import com.yandex.passport.internal.methods.toInternalEnvironment
import com.yandex.passport.internal.usecase.AuthQrUseCase
import com.yandex.passport.internal.usecase.AuthQrUseCase.AuthQrRetryingUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase as ScopeUrlUseCase
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase.UserMenuUrlAsyncUseCase
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.dependencies.SlothUrlProvider
import java.util.Locale

internal class SlothUrlProviderImpl(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val authQrRetryingUseCase: AuthQrRetryingUseCase,
    private val showAuthCodeRetryingUseCase: ShowAuthCodeAsyncUseCase,
    private val scopeUrlUseCase: ScopeUrlUseCase,
    private val userMenuUrlUseCase: UserMenuUrlAsyncUseCase,
) : SlothUrlProvider {

    /**
     * The holder is reduced to a uid, the locale passes straight through as the language, and
     * returnUrl becomes the destination URL.
     */
    override suspend fun getAuthorizationUrl(
        environment: EnvironmentHolder,
        locale: Locale,
        returnUrl: String,
    ): Result<Url> =
        getAuthorizationUrlUseCase.execute(
            GetAuthorizationUrlUseCase.Params(
                uid = environment.toUid(),
                language = locale,
                destinationUrl = returnUrl
            )
        )

    override suspend fun getAuthCodeUrl(
        scope: String,
        environment: EnvironmentHolder
    ): Result<Url> =
        showAuthCodeRetryingUseCase(
            ShowAuthCodeUseCase.Params(
                environment.toUid(),
                scope
            )
        )

    override suspend fun getAuthSdkUrl(authSdkDestination: Destination.AuthSdkDestination): Result<Url> =
        scopeUrlUseCase.execute(
            ScopeUrlUseCase.Params(
                clientId = authSdkDestination.clientId,
                responseType = authSdkDestination.responseType,
                selectedUid = authSdkDestination.selectedUid.toUid(),
                forceConfirm = authSdkDestination.forceConfirm,
                callerAppId = authSdkDestination.callerAppId
            )
        )

    override suspend fun getAuthQrUrl(
        url: String,
        environment: EnvironmentHolder
    ): Result<Url> =
        authQrRetryingUseCase(
            AuthQrUseCase.AuthQrParams(
                url,
                environment.toUid()
            )
        )

    override suspend fun getUserMenuUrl(
        environment: Environment,
        returnUrl: String,
    ): Result<Url> =
        userMenuUrlUseCase(
            UserMenuUrlUseCase.Params(
                environment.toInternalEnvironment(),
                returnUrl
            )
        )
}
