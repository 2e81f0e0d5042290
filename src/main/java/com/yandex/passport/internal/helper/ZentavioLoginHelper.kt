/*
 * Turns backend login, registration and mailing responses into a LoginResult. Most methods follow
 * one path: requireCredentials gets the environment's client secret, clientChooser supplies the
 * api holder, a request is executed with a response-mapping call, and buildLoginResult has
 * loginController create a MasterAccount and wraps it with the access token and request code.
 * authorizeByTrackId and registerPhonish instead run coroutine use cases under runBlocking. The
 * two authorizeByPassword overloads are suspend functions returning Result, while the other
 * methods return directly and let exceptions propagate.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.MissingCredentialsException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.client.AuthResponseParser
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.MappingApiCall
import com.yandex.passport.internal.network.client.MappingAuthRequest
import com.yandex.passport.internal.network.client.SimpleApiCall
import com.yandex.passport.internal.network.client.SimpleApiCallRetry
import com.yandex.passport.internal.network.client.SimpleApiCallWithToken
import com.yandex.passport.internal.network.requester.AuthRequest
import com.yandex.passport.internal.network.requester.CookieRequest
import com.yandex.passport.internal.network.requester.LiteRegistrationRequest
import com.yandex.passport.internal.network.requester.NeoPhonishAuthRequest
import com.yandex.passport.internal.network.requester.RegistrationRequest
import com.yandex.passport.internal.network.requester.TokenRequest
import com.yandex.passport.internal.network.requester.UnsubscribeMailingRequest
import com.yandex.passport.internal.network.requester.UnsubscribeMailingWithAnalyticsRequest
import com.yandex.passport.internal.network.requester.UpdateMailingSubscriptionRequest
import com.yandex.passport.internal.network.response.AccountAuthResponse
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities as ZentavioFlag
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl as LoginResult
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase
import kotlinx.coroutines.runBlocking
import java.util.EnumSet

/**
 * properties supplies per-environment client credentials, and loginController turns auth responses
 * into master accounts.
 */
internal class ZentavioLoginHelper(
    private val clientChooser: ClientChooser,
    private val properties: AuthProperties,
    private val loginController: LoginController,
    private val authorizeByPasswordRequest: AuthorizeByPasswordRequest,
    private val registerPhonishUseCase: RegisterPhonishUseCase,
) {

    /**
     * Throws MissingCredentialsException before any request when the environment has no client
     * credentials. The same token goes both into TokenRequest and into SimpleApiCall.
     */
    fun authorizeByToken(environment: Environment, token: String): LoginResult {
        val apiHolder = clientChooser.getApiHolder(environment)
        val clientCredentials = requireCredentials(properties, environment)
        val requestFactory = apiHolder.requestFactory
        val response = apiHolder.execute(
            requestFactory.createRequest(TokenRequest(token)),
            SimpleApiCall(apiHolder, token, clientCredentials.clientSecret)
        )
        return buildLoginResult(environment, response, null, AnalyticsFromValue.TOKEN_AUTHORIZATION)
    }

    /** Logs in the account that the track was confirmed for elsewhere (a magic link), through the graph's track use case. */
    fun authorizeByTrackId(environment: Environment, trackId: String): LoginResult {
        // runBlocking holds the calling thread until the use case completes. getOrThrow rethrows
        // its failure, and the cast throws ClassCastException if the result is not a
        // MasterAccount.
        val account = runBlocking {
            PassportDi.getComponent().authorizeByTrackIdUseCase.execute(AuthorizeByTrackIdUseCase.Params(TrackId(environment, trackId)))
        }.getOrThrow() as MasterAccount
        // No access token or payment arguments come back on this path, so both are null.
        // checkNotNull throws IllegalStateException if TRACK_ID has no requestCode.
        return LoginResult(account, null, checkNotNull(AnalyticsFromValue.TRACK_ID.requestCode), null, null,
            EnumSet.noneOf(ZentavioFlag::class.java))
    }

    /**
     * Unpacks the track into the explicit overload below, including the password it holds.
     */
    suspend fun authorizeByPassword(
        authTrack: AuthTrack,
        captchaAnswer: String?
    ): Result<ZentavioResult> {
        // The track's analytics value carries its auto-login flag, so buildLoginResult sees
        // whether this login was automatic.
        return authorizeByPassword(
            authTrack.environment,
            authTrack.trackId,
            authTrack.password,
            authTrack.avatarUrl,
            authTrack.analyticsFromValue,
            captchaAnswer
        )
    }

    /**
     * Request failures come back as a failed Result, but a missing client secret still throws from
     * requireCredentials instead of becoming a failure.
     */
    suspend fun authorizeByPassword(
        environment: Environment,
        trackId: String,
        password: String,
        avatarUrl: String?,
        analyticsFromValue: AnalyticsFromValue,
        captchaAnswer: String?
    ): Result<ZentavioResult> {
        val clientCredentials = requireCredentials(properties, environment)
        // Only analyticsFromValue.source goes to the backend; the whole value is kept for
        // buildLoginResult.
        val params = AuthorizeByPasswordRequest.Params(
            environment,
            trackId,
            password,
            avatarUrl,
            captchaAnswer,
            clientCredentials.clientSecret,
            analyticsFromValue.source
        )
        // map runs buildLoginResult only on success. An exception thrown inside it, such as from
        // checkNotNull, is rethrown rather than wrapped into the Result.
        return authorizeByPasswordRequest(params).map { response ->
            buildLoginResult(environment, response, null, analyticsFromValue)
        }
    }

    /** Logs in the account that the track's confirmed phone number is bound to, named by [login] or [uid]. */
    fun authorizeNeoPhonish(track: RegTrack, login: String?, uid: Uid?): LoginResult {
        val environment = track.environment
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        // track.requireTrackId() is passed both to the request and to SimpleApiCall. uid is sent
        // as its value's toString(), or null when no uid is given.
        val response = apiHolder.execute(
            apiHolder.requestFactory.createRequest(NeoPhonishAuthRequest(track.requireTrackId(), login, uid?.value?.toString())),
            SimpleApiCall(apiHolder, track.requireTrackId(), clientCredentials.clientSecret)
        )
        return buildLoginResult(environment, response, null, AnalyticsFromValue.NEOPHONISH)
    }

    /** Registers the full account the track describes; the mailing is left when the user ticked its box (status 2). */
    fun register(track: RegTrack): LoginResult {
        val environment = track.environment
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        // The comparison yields the boolean flag: any other status, e.g. 1, sends false.
        val response = apiHolder.execute(
            apiHolder.requestFactory.createRequest(
                RegistrationRequest(track.requireTrackId(), track.login, track.password, track.firstName, track.lastName,
                    track.unsubscribeMailingStatus == 2)
            ),
            SimpleApiCall(apiHolder, track.requireTrackId(), clientCredentials.clientSecret)
        )
        // In this class only register and registerPhonish pass a display name to account creation;
        // every other path passes null.
        return buildLoginResult(environment, response, track.displayName, AnalyticsFromValue.REGISTRATION)
    }

    /** Registers the lite account the track describes: its login, password and names. */
    fun registerLite(track: ZentavioTrack): LoginResult {
        val environment = track.environment
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        val response = apiHolder.execute(
            apiHolder.requestFactory.createRequest(
                LiteRegistrationRequest(track.requireTrackId(), track.login, track.password, track.firstName, track.lastName)
            ),
            SimpleApiCall(apiHolder, track.requireTrackId(), clientCredentials.clientSecret)
        )
        return buildLoginResult(environment, response, null, AnalyticsFromValue.LITE)
    }

    fun authorizeByCookie(environment: Environment, token: String): LoginResult {
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        val requestFactory = apiHolder.requestFactory
        // Cookie auth parses with SimpleApiCallWithToken, where token auth uses SimpleApiCall;
        // both get the token and client secret.
        val response = apiHolder.execute(
            requestFactory.createRequest(CookieRequest(token)),
            SimpleApiCallWithToken(apiHolder, token, clientCredentials.clientSecret)
        )
        return buildLoginResult(environment, response, null, AnalyticsFromValue.COOKIE_AUTHORIZATION)
    }

    fun authorizeByRequest(
        environment: Environment,
        host: String,
        path: String,
        requestId: String,
        xToken: String,
        analyticFromValue: AnalyticsFromValue
    ): LoginResult {
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        val requestFactory = apiHolder.requestFactory
        // host goes both to AuthRequest and to MappingAuthRequest. The caller's analytics value is
        // used unchanged for the result.
        val response = apiHolder.execute(
            requestFactory.createRequest(AuthRequest(host, xToken, path, requestId)),
            MappingAuthRequest(apiHolder, host, clientCredentials.clientSecret),
        )
        return buildLoginResult(environment, response, null, analyticFromValue)
    }

    /**
     * Every public method except authorizeByTrackId ends here, directly or through the other
     * authorizeByPassword overload.
     */
    fun buildLoginResult(
        environment: Environment,
        response: AccountAuthResponse,
        displayName: String?,
        analyticsFromValue: AnalyticsFromValue
    ): LoginResult {
        // The MasterAccount is built from the response, while the response's access token and
        // payment arguments go straight into the result.
        val masterAccount = loginController.createMasterAccount(
            environment,
            response,
            displayName,
            analyticsFromValue
        )
        // The result carries no ZentavioFlag values. displayName is used only when creating the
        // account.
        return LoginResult(
            masterAccount,
            response.accessToken,
            checkNotNull(analyticsFromValue.requestCode),
            response.paymentAuthArguments,
            null,
            EnumSet.noneOf(ZentavioFlag::class.java)
        )
    }

    fun registerPhonish(
        environment: Environment,
        origin: String,
        displayName: String?
    ): LoginResult {
        val clientCredentials = requireCredentials(properties, environment)

        // runBlocking holds the calling thread until registration finishes, and getOrThrow
        // rethrows a failed registration.
        val phonish = runBlocking {
            registerPhonishUseCase.execute(
                RegisterPhonishUseCase.Params(
                    environment,
                    origin,
                    clientCredentials.clientSecret
                )
            )
        }.getOrThrow()
        // The new master token is used to fetch the account, so that its userInfo can fill the
        // response built below.
        val account = loginController.fetchMasterAccount(-1, phonish.masterToken, environment, AnalyticsFromValue.PHONISH_REGISTRATION)
        // The response is assembled by hand from the master token, the fetched userInfo and the
        // client token, with null as the last field, so the shared buildLoginResult path can be
        // reused.
        val response = AccountAuthResponse(phonish.masterToken, account.userInfo, phonish.clientToken, null)

        return buildLoginResult(
            environment,
            response,
            displayName,
            AnalyticsFromValue.PHONISH_REGISTRATION
        )
    }

    fun unsubscribeMailing(
        environment: Environment,
        host: String,
        xToken: String,
        uid: String,
        messageType: String,
        unsubscribeMailing: Int
    ): LoginResult {
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        // Two credential sets are used: the api holder's key and secret feed the analytics data,
        // while the per-environment client secret from properties goes to the response parser.
        val credentials = apiHolder.clientCredentials
        val requestData = apiHolder.analyticsHelper
            .getAnalyticalData(credentials.key, credentials.secret)
        val requestFactory = apiHolder.requestFactory
        // The cast throws ClassCastException if the parser yields anything other than an
        // AccountAuthResponse.
        val response = apiHolder.execute(
            requestFactory.createRequest(
                UnsubscribeMailingRequest(
                    unsubscribeMailing,
                    host,
                    xToken,
                    uid,
                    messageType,
                    requestData
                )
            ),
            AuthResponseParser(apiHolder, clientCredentials.clientSecret)
        ) as AccountAuthResponse
        return buildLoginResult(environment, response, null, AnalyticsFromValue.MAILING_UNSUBSCRIBE)
    }

    /**
     * Works like unsubscribeMailing but sends no messageType, parses with MappingApiCall and keeps
     * the caller's analytics value.
     */
    fun unsubscribeMailingWithAnalytics(
        environment: Environment,
        host: String,
        xToken: String,
        uid: String,
        analyticFromValue: AnalyticsFromValue,
        unsubscribeMailing: Int
    ): LoginResult {
        val clientCredentials = requireCredentials(properties, environment)

        val apiHolder = clientChooser.getApiHolder(environment)
        val credentials = apiHolder.clientCredentials
        val requestData = apiHolder.analyticsHelper.getAnalyticalData(credentials.key, credentials.secret)
        val requestFactory = apiHolder.requestFactory
        val response = apiHolder.execute(
            requestFactory.createRequest(
                UnsubscribeMailingWithAnalyticsRequest(
                    unsubscribeMailing,
                    host,
                    xToken,
                    uid,
                    requestData
                )
            ),
            MappingApiCall(apiHolder, host, clientCredentials.clientSecret)
        )
        return buildLoginResult(environment, response, null, analyticFromValue)
    }

    fun updateMailingSubscription(
        environment: Environment,
        host: String,
        xToken: String,
        uid: String,
        action: String,
        category: String,
        shouldReturnOptions: Boolean,
        unsubscribeMailing: Int
    ): LoginResult {
        val clientCredentials = requireCredentials(properties, environment)
        val apiHolder = clientChooser.getApiHolder(environment)
        val credentials = apiHolder.clientCredentials
        val requestData = apiHolder.analyticsHelper
            .getAnalyticalData(credentials.key, credentials.secret)
        val requestFactory = apiHolder.requestFactory
        // SimpleApiCallRetry parses the response here. The request also carries action and
        // category.
        val response = apiHolder.execute(
            requestFactory.createRequest(
                UpdateMailingSubscriptionRequest(
                    unsubscribeMailing, host, xToken, uid, action, category, requestData
                )
            ),
            SimpleApiCallRetry(apiHolder, host, clientCredentials.clientSecret)
        )
        // copy sets isAutoLogin from shouldReturnOptions, so true yields a
        // MAILING_SUBSCRIPTION_UPDATE value flagged as auto-login.
        return buildLoginResult(
            environment, response, null,
            AnalyticsFromValue.MAILING_SUBSCRIPTION_UPDATE.copy(isAutoLogin = shouldReturnOptions)
        )
    }

    companion object {
        /**
         * Throws MissingCredentialsException for an environment with no configured credentials.
         * Being in the companion, it reads only its arguments, so callers pass their own
         * properties.
         */
        private fun requireCredentials(
            properties: AuthProperties,
            environment: Environment
        ): ClientCredentials {
            return properties.getClientCredentials(environment)
                ?: throw MissingCredentialsException(environment)
        }
    }
}
