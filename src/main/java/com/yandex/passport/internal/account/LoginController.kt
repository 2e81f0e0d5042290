/*
 * Drives the device-side logins. Each entry point gets a master token from the backend in its own
 * way (IMAP mailbox, social token, mail task, a raw login answer, or a login-and-password track),
 * and every path ends with the account stored through accountsSaver. Token-based paths go through
 * createAccount, which first asks fetchMasterAccount for the account behind the token and then
 * saves it with its analytics event and a true flag. Paths that already hold a full auth response
 * go through createMasterAccount instead. Most methods block the calling thread on a network call
 * or through runBlocking; only authorizeByCredentials suspends.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.api.SocialCode
import com.yandex.passport.api.exception.MissingCredentialsException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.backend.requests.StartAuthorizationRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.MasterTokenMailishParser
import com.yandex.passport.internal.network.requester.MailishAuthRequest
import com.yandex.passport.internal.network.requester.SocialTokenAuthRequest
import com.yandex.passport.internal.network.response.AccountAuthResponse
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Turns what a login gave (a master token, or a whole auth response) into a stored master account.
 */
internal class LoginController(
    private val clientChooser: ClientChooser,
    @JvmField val accountsSaver: AccountsSaver,
    private val properties: AuthProperties,
    databaseHelper: PassportDatabaseHelper,
    eventReporter: EventReporter2,
    baseUrlDispatcher: BaseUrlDispatcher,
    networkHelper: BackendParser,
    private val authorizeByPasswordUseCase: AuthorizeByPasswordUseCase,
    private val fetchMasterAccountUseCase: FetchMasterAccountUseCase,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
) {

    /**
     * Every login path below takes its master client id and secret from the client returned here
     * for the given environment.
     */
    fun getBackendClient(environment: Environment): BackendClient = clientChooser.getBackendClient(environment)

    /** Asks the backend how the [login] typed on the track can go on: entered, registered or social. */
    fun startAuthorization(environment: Environment, trackId: String?, login: String, language: String?): StartAuthorizationRequest.Result =
        StartAuthorizationRequest(getBackendClient(environment)).execute(trackId, login, language)

    /** Reads the account behind the master token from the backend; [socialCode] is the ordinal of its social code. */
    fun fetchMasterAccount(
        socialCode: Int,
        masterToken: MasterToken,
        environment: Environment,
        analyticsFromValue: AnalyticsFromValue,
    ): MasterAccount = runBlocking {
        // runBlocking waits on the calling thread for the suspending use case, and getOrThrow
        // rethrows any failure it caught, so the caller gets the exception rather than a Result. A
        // socialCode outside the SocialCode values, such as the -1 passed by fetchAccount, becomes
        // null through getOrNull instead of throwing.
        fetchMasterAccountUseCase.execute(
            FetchMasterAccountUseCase.Params(environment, masterToken, SocialCode.values().getOrNull(socialCode), analyticsFromValue)
        )
    }.getOrThrow()

    /** Reads the account behind the master token and stores it on the device. */
    fun createAccount(
        socialCode: Int,
        masterToken: MasterToken,
        environment: Environment,
        analyticsFromValue: AnalyticsFromValue,
    ): MasterAccount = accountsSaver.save(
        fetchMasterAccount(socialCode, masterToken, environment, analyticsFromValue),
        analyticsFromValue.toEvent(),
        true
    )

    /**
     * The exceptions are listed for Java callers, whose compiler rejects a catch of a checked
     * exception that the called method does not declare. The -1 code means no social code, and the
     * source reported is the token one.
     */
    @Throws(java.io.IOException::class, org.json.JSONException::class, com.yandex.passport.common.exception.InvalidTokenException::class,
        com.yandex.passport.internal.network.exception.NetworkResponseException::class)
    fun fetchAccount(masterToken: MasterToken, environment: Environment): MasterAccount =
        createAccount(-1, masterToken, environment, AnalyticsFromValue.TOKEN_AUTHORIZATION)

    /**
     * Logs in to a mailbox by IMAP with only its address and password (the backend finds its servers, or
     * answers that it needs them) and stores the mail account.
     */
    fun loginImap(
        environment: Environment,
        email: String,
        password: String,
        socialCode: Int,
        analyticsFromValue: AnalyticsFromValue,
    ): MasterAccount {
        val backendClient = getBackendClient(environment)
        val credentials = backendClient.masterCredentials
        // Apart from the client credentials, the email and the password, every argument is fixed:
        // six nulls, the email again, an empty map and two true flags.
        val request = MailishAuthRequest(credentials.clientId, credentials.clientSecret, email, password, null, null, null, null, null, null,
            email, emptyMap(), true, true)
        // If the request or the parsing fails, the exception leaves before createAccount runs, so
        // nothing is stored.
        val masterToken = backendClient.execute(backendClient.requester.buildRequest(request), MasterTokenMailishParser.instance) as MasterToken
        return createAccount(socialCode, masterToken, environment, analyticsFromValue)
    }

    /** Logs in with a login and password: starts a track for the login, then enters the password on it. */
    suspend fun authorizeByCredentials(userCredentials: UserCredentials, analyticsFromValue: AnalyticsFromValue): Result<MasterAccount> =
        runCatching {
            val environment = userCredentials.environment
            // Only the presence of credentials for the environment is checked, and the value
            // itself is not used. Without credentials the whole call ends as a failed Result
            // holding MissingCredentialsException.
            properties.getCredentials(environment) ?: throw MissingCredentialsException(environment)
            // A failed language lookup becomes null through getOrNull, and the login goes on
            // without a language.
            val language = suggestedLanguageUseCase.execute(SuggestedLanguageUseCase.Params(environment, null)).getOrNull()
            // The track has to be started first because the password step needs its trackId.
            // startAuthorization is a blocking network call, even though this function suspends.
            val trackId = startAuthorization(environment, null, userCredentials.login, language).trackId
            // getOrThrow rethrows a password failure, and runCatching turns it into a failed
            // Result. A success that is not a MasterAccount fails the cast and also ends as a
            // failed Result.
            authorizeByPasswordUseCase.execute(
                AuthorizeByPasswordUseCase.Params(environment, trackId, userCredentials.password, null, null, analyticsFromValue)
            ).getOrThrow() as MasterAccount
        }

    /** Logs in the mailbox whose login the social broker finished in the browser under [taskId]. */
    fun authorizeByMailTaskId(client: BackendClient, taskId: String): MasterAccount {
        // The form holds the master client id and secret plus the task id, and no other field is
        // sent.
        val form = mapOf(
            "client_id" to client.masterCredentials.clientId,
            "client_secret" to client.masterCredentials.clientSecret,
            "task_id" to taskId,
        )
        // The request goes straight through okHttpClient rather than client.execute. use closes
        // the response whether the parser returns or throws.
        val masterToken = client.okHttpClient.newCall(client.requester.post("/1/bundle/mobile/auth/mailish/task/", form)).execute()
            .use { MasterTokenMailishParser.instance.invoke(it) as MasterToken }
        // The environment of the stored account is the requester's. The -1 makes
        // fetchMasterAccount get a null social code, and this path is always reported as SOCIAL.
        return createAccount(-1, masterToken, client.requester.environment, AnalyticsFromValue.SOCIAL)
    }

    /**
     * Logs in with the token that a social provider's own app gave for its user ([applicationId] names
     * that app; [providerCode] the provider) and stores the account.
     */
    fun authorizeBySocialCode(
        environment: Environment,
        socialToken: String,
        applicationId: String?,
        providerCode: String,
        analyticsFromValue: AnalyticsFromValue,
    ): MasterAccount {
        val client = getBackendClient(environment)
        val credentials = client.masterCredentials
        // providerCode and socialToken go to the backend as given, and applicationId may be null.
        val request = SocialTokenAuthRequest(credentials.clientId, credentials.clientSecret, providerCode, socialToken, applicationId)
        val masterToken = client.execute(client.requester.buildRequest(request), MasterTokenMailishParser.instance) as MasterToken
        // The social code passed on is still -1, so the use case gets a null SocialCode. The
        // provider reaches only the backend request.
        return createAccount(-1, masterToken, environment, analyticsFromValue)
    }

    /** Stores the account of a login answer that the caller got itself, given as its raw JSON. */
    fun login(environment: Environment, rawJson: String, analyticsFromValue: AnalyticsFromValue): MasterAccount {
        // The raw JSON must hold an x_token string. getString throws JSONException when it is
        // missing, before anything is stored.
        val masterToken = MasterToken.fromString(JSONObject(rawJson).getString("x_token"))
        // The same rawJson is parsed a second time for the user info. No display name is passed
        // on, so the account keeps the name that MasterAccount.create gives it.
        val response = AccountAuthResponse(masterToken, UserInfo.UserInfoFactory.createFromJson(rawJson, null), null, null)
        return createMasterAccount(environment, response, null, analyticsFromValue)
    }

    /** Stores the account of a login answer; a [displayName] given by the user names the account. */
    fun createMasterAccount(
        environment: Environment,
        response: AccountAuthResponse,
        displayName: String?,
        analyticsFromValue: AnalyticsFromValue,
    ): MasterAccount {
        // Every account stored through this method starts with an empty Stash.
        val account = MasterAccount.create(environment, response.masterToken, response.userInfo, Stash(emptyMap()), null)
        // copy replaces only the name. A null displayName keeps the account exactly as create
        // built it.
        val named = if (displayName != null) account.copy(name = displayName) else account
        return accountsSaver.save(named, analyticsFromValue.toEvent(), true)
    }
}
