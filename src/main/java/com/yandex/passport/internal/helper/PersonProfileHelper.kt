/*
 * Looks up a stored account by uid and uses its master token to read or update the person's
 * profile on the backend, and to turn a return URL into a signed-in browser URI. Profile reads and
 * writes go through the API holder chosen for the account's environment. URL requests go through
 * getAuthUrlResult, which runs the AuthXTokenRequest and sorts its failures; requestAuthUri or
 * getAuthUri then build a Uri from the result's track id and host. requestAuthUri reports every
 * attempt, successful or failed, as an analytics event before it returns or rethrows.
 * checkAndRecordAttempt keeps per-uid timestamps in preference storage to limit forced syncs, and
 * updatePersonProfile forces a sync after a write.
 */
package com.yandex.passport.internal.helper

import android.content.Context
import android.net.Uri
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.SyncLimitExceededException
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.util.CoroutineUtils
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.common.LocaleUtils
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest.Result as AuthUrlResult
import com.yandex.passport.internal.network.client.BrowserClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.PersonProfileParser
import com.yandex.passport.internal.network.client.PersonProfileUpdateParser
import com.yandex.passport.internal.network.client.TrackWithUidParser
import com.yandex.passport.internal.network.exception.FailedResponseException
import com.yandex.passport.internal.network.exception.NetworkResponseException
import com.yandex.passport.internal.network.requester.PersonProfileRequest
import com.yandex.passport.internal.network.requester.PersonProfileUpdateRequest
import com.yandex.passport.internal.network.requester.TrackWithUidRequest
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.SuspiciousUrlProperties
import com.yandex.passport.internal.report.StateReportParam
import com.yandex.passport.internal.report.UserInfoReportState
import com.yandex.passport.internal.report.reporters.FeatureReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import time.Seconds
import java.io.IOException
import java.util.Locale
import org.json.JSONException

internal class PersonProfileHelper(
    context: Context,
    private val accountsRetriever: AccountsRetriever,
    private val clientChooser: ClientChooser,
    private val accountSynchronizer: AccountSynchronizer,
    private val preferencesStorage: PreferenceStorage,
    private val clock: TimeUtils,
    private val contextUtils: ContextUtils,
    private val eventReporter: EventReporter2,
    private val authXTokenRequest: AuthXTokenRequest,
    private val userInfoReporter: FeatureReporter

) {
    // Allows at most 10 sync attempts within REQUEST_WINDOW, records this attempt and syncs the account.
    fun checkAndRecordAttempt(uid: Uid){
        val timeStamp = clock.currentTimeMillis()
        // Only timestamps younger than the window survive. For example, with ten stored and the
        // oldest one just past the window, nine remain, so this call is allowed.
        var previousTimestamps = preferencesStorage.forUid(uid).timestamps.filter { t -> timeStamp - t < Seconds.toMillis(REQUEST_WINDOW) }
        // The tenth call within the window is still let through, and it stores the tenth
        // timestamp. Any further call within the window then sees ten and takes the else branch.
        if(previousTimestamps.size < 10 ){
            previousTimestamps = previousTimestamps + timeStamp
            // Writing back the filtered list also drops expired timestamps. This happens before
            // the account lookup, so an AccountNotFoundException still counts as an attempt.
            preferencesStorage.forUid(uid).timestamps = previousTimestamps
            val masterAccount = accountsRetriever.retrieve().getAccountByUid(uid)
            ?: throw AccountNotFoundException(uid)
            // The second argument is true here and after a profile update, and both are the sync
            // paths this class drives.
            accountSynchronizer.synchronize(masterAccount.androidAccount, true)
        } else {
            // On rejection storage is left untouched, so refused calls don't extend the limit.
            userInfoReporter.reportWithParams(UserInfoReportState.LimitExceededReportState.INSTANCE, StateReportParam(uid))
            throw SyncLimitExceededException()
        }
    }

    /**
     * Throws AccountNotFoundException when the uid isn't among the retrieved accounts.
     * requireValue on the master token is the point where a missing token fails before any request
     * is sent.
     */
    fun fetchPersonProfile(uid: Uid, forceUpdate: Boolean): PersonProfile {
        val masterAccount =
            accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val apiHolder = clientChooser.getApiHolder(masterAccount.uid.environment)
        val request = PersonProfileRequest(masterAccount.masterToken.requireValue(), forceUpdate)
        return apiHolder.execute(apiHolder.requestFactory.create(request), PersonProfileParser.instance)
    }

    /**
     * Kept as a plain delegate to fetchPersonProfile that declares its checked exceptions for
     * callers.
     */
    @Throws(InvalidTokenException::class, JSONException::class, IOException::class, FailedResponseException::class)
    fun getPersonProfile(uid: Uid, forceUpdate: Boolean): PersonProfile = fetchPersonProfile(uid, forceUpdate)

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, NetworkResponseException::class)
    fun buildProfileUrl(uid: Uid): Uri {
        val browserClient = clientChooser.getBrowserClient(uid.environment)
        // The UI language string is wrapped in a Locale and turned into a language tag for the
        // authorization properties.
        val locale = Locale(this.contextUtils.getUiLanguage())
        val language = LocaleUtils.getLanguageTag(locale)
        val urlProperties = AuthorizationUrlProperties.Builder().apply {
            setUid(uid)
            // The resulting return URL is the frontend base with a profile path plus lite=1 and
            // the source app as query parameters.
            returnUrl =
                Url.fromString(browserClient.frontendBaseUrl).buildUpon()
                    .appendEncodedPath("profile")
                    .appendQueryParameter("lite", "1")
                    .appendQueryParameter("sourceapp", browserClient.sourceAppProvider.sourceApp)
                    .toString()
            this.uiLanguage = language
        }.build()
        return requestAuthUri(urlProperties)
    }

    /**
     * The externalEid argument is passed through to the request unchanged and may be null.
     */
    fun getAuthUrlResult(uid: Uid, url: String, externalEid: String?): AuthUrlResult {
        val masterAccount =
            accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        // The suspend request is run from this blocking method, and its result is unwrapped with
        // fold, so failures come back as thrown exceptions.
        return CoroutineUtils.runSuspend {
            val requestParams = AuthXTokenRequest.Params(
                uid.environment,
                masterAccount.masterToken,
                Url(url),
                externalEid
            )
            // When the request fails, the listed types (token, I/O, account, JSON and network
            // errors) are rethrown as they are. Any other failure is wrapped in
            // PassportErrorException, so callers only see that fixed set.
            authXTokenRequest.execute(requestParams)
        }.fold(
            onSuccess = { it },
            onFailure = { e ->
                when (e) {
                    is InvalidTokenException,
                    is IOException,
                    is AccountNotFoundException,
                    is JSONException,
                    is NetworkResponseException -> throw e
                    else -> throw PassportErrorException(e)
                }
            }
        )
    }

    /**
     * Unlike requestAuthUri, this path has no fallback when the result has no host and sends no
     * analytics event.
     */
    fun getAuthUri(uid: Uid, returnUrl: String): Uri {
        val authUrlResult = getAuthUrlResult(uid, returnUrl, null)
        // A null host becomes a NetworkResponseException rather than a URI built another way.
        val host = authUrlResult.host ?: throw NetworkResponseException("authUrlResult.host == null")
        val browserClient = clientChooser.getBrowserClient(uid.environment)
        return BrowserClient.createUri(authUrlResult.trackId, host)
    }

    /** The page opened signed in to the account: what callers call appending the profile to a URL. */
    fun createAuthUri(uid: Uid, returnUrl: String): Uri = getAuthUri(uid, returnUrl)

    /**
     * Same behavior as createAuthUri and appendPersonProfile: each one only delegates to
     * getAuthUri.
     */
    fun appendProfile(uid: Uid, url: String): Uri = getAuthUri(uid, url)

    fun appendPersonProfile(uid: Uid, url: String): Uri = getAuthUri(uid, url)

    /** The account's profile page on the given frontend, opened signed in. */
    fun getProfileUri(properties: SuspiciousUrlProperties): Uri = requestAuthUri(
        AuthorizationUrlProperties(
            properties.uid,
            Url.fromString(properties.browserUrl).buildUpon().appendEncodedPath("profile").toString(),
            properties.locale,
            emptyMap()
        )
    )

    /**
     * Public entry point for arbitrary authorization properties, which all go through
     * requestAuthUri.
     */
    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, NetworkResponseException::class)
    fun getAuthorizationUrl(properties: AuthorizationUrlProperties): Uri = requestAuthUri(properties)

    fun requestAuthUri(properties: AuthorizationUrlProperties): Uri {
        var result: Uri? = null
        var error: Exception? = null
        // The yandexuid entry, if present, is sent as the external eid. Every entry is also copied
        // into the analytics params.
        val externalAnalytics = properties.externalAnalytics
        val uid = properties.uid
        try {

            val authUrlResult = getAuthUrlResult(
                uid, properties.returnUrl, externalAnalytics["yandexuid"])

            val host = authUrlResult.host
            val browserClient = clientChooser.getBrowserClient(uid.environment)
            // Without a usable host the browser client builds the URI from the track id and language.
            result = if (host == null || host.isBlank()) {
                browserClient.buildUri(authUrlResult.trackId,  properties.uiLanguage)
            } else {
                BrowserClient.createUri(authUrlResult.trackId, host)
            }
        } catch (e: Exception) {
            error = e
        }

        // Example: uid 42 with externalAnalytics {yandexuid=abc} that succeeds gives uid=42,
        // external_yandexuid=abc and success=1. A failure adds error with the exception message,
        // which may be null.
        val params: MutableMap<String?, String?> = HashMap()
        params["uid"] = uid.value.toString()
        for ((key, value) in externalAnalytics) {
            params["external_$key"] = value
        }

        val success = (error == null)
        params["success"] = if (success) "1" else "0"
        if (error != null) {
            params["error"] = error.message
        }
        eventReporter.reporter.report(AnalyticsEvent.CoreEvent.GET_AUTH_URL, params)

        if (error != null) {
            throw error
        }

        // result is set whenever error stayed null, so this non-null assertion holds once the
        // throw above is passed.
        return result!!
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, NetworkResponseException::class)
    fun updatePersonProfile(uid: Uid, personProfile: PersonProfile) {
        val masterAccount =
            accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val apiHolder = clientChooser.getApiHolder(masterAccount.uid.environment)
        // A track is requested first because the update request needs its value as the session.
        // The parser result is cast to String.
        val session = apiHolder.execute(apiHolder.requestFactory.createPost(TrackWithUidRequest(masterAccount.masterToken.requireValue(),
            apiHolder.analyticalDataProvider.create(
                apiHolder.clientCredentials.key,
                apiHolder.clientCredentials.secret
            ))), TrackWithUidParser.instance) as String
        // The profile is posted with the same master token and the track from the previous step.
        apiHolder.execute(apiHolder.requestFactory.createPost(PersonProfileUpdateRequest(personProfile, masterAccount.masterToken.requireValue(), session)),
                PersonProfileUpdateParser.instance)
        // After a successful update the account is forcibly synchronized. If either request
        // throws, no sync happens.
        accountSynchronizer.synchronize(masterAccount.androidAccount, true)


    }

    companion object{
        /**
         * REQUEST_WINDOW is the span checkAndRecordAttempt uses to keep or drop stored timestamps.
         * It is converted to milliseconds there.
         */
        @JvmField
        val REQUEST_WINDOW = Seconds.of(0, 24, 0, 0)
    }


}
