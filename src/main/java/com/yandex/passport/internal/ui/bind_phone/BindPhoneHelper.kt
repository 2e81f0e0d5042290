/*
 * Runs the phone-binding flow for an account. startBinding makes sure the track has a track id,
 * creating one over the network if needed. It then fetches a suggested language and country for
 * that id, submits the phone number, and returns a track rebuilt from the server's reply along
 * with the result. resendSms repeats startBinding with the phone number already on the track, and
 * submitCode commits the SMS code against the track id. In both network paths an
 * InvalidTokenException reports an event for the account and is rethrown as
 * NetworkResponseException "oauth_token.invalid".
 */
package com.yandex.passport.internal.ui.bind_phone

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.network.client.BindPhoneSubmitParser
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.TrackCreationParser
import com.yandex.passport.internal.network.exception.NetworkResponseException
import com.yandex.passport.internal.network.requester.BindPhoneSubmitRequest
import com.yandex.passport.internal.network.requester.TrackCreationRequest
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.report.reporters.ReportEvent
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import kotlinx.coroutines.withContext

internal class BindPhoneHelper(
    private val clientChooser: ClientChooser,
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val countrySuggestionUseCase: GetCountrySuggestionUseCase,
    private val coroutineDispatchers: DispatcherProvider,
) {

    /**
     * Sends the master token, the track id and the code; it returns nothing on success. On an
     * invalid token, the account is looked up by uid and gets a BIND_PHONE_COMMIT event before the
     * error is converted.
     */
    fun submitCode(track: BindPhoneTrack, code: String) {
        try {
            clientChooser.getClient(track.uid)
                .commitPhoneCode(track.zentavioResult.masterAccount.masterToken, track.requireTrackId(), code)
        } catch (e: InvalidTokenException) {
            val account = accountsRetriever.getAccountsRetriever()
                .getAccount(track.uid)
            // When no stored account matches the uid, nothing is reported, but the same exception
            // is still thrown.
            if (account != null) {
                accountsUpdater.reportEvent(account, ReportEvent.BIND_PHONE_COMMIT)
            }
            throw NetworkResponseException("oauth_token.invalid")
        }
    }

    /**
     * Reuses the phone number stored on the track and keeps only the result, so the refreshed
     * track built by startBinding is dropped here.
     */
    suspend fun resendSms(track: BindPhoneTrack): SmsSendResult.BindPhoneConfirmationResult {
        return startBinding(track, track.requirePhoneNumber()).second
    }

    suspend fun startBinding(
        track: BindPhoneTrack,
        phoneNumber: String
    ): Pair<BindPhoneTrack, SmsSendResult.BindPhoneConfirmationResult> {
        // Kept in a var so that later steps, and the catch block, work with the latest copy of the
        // track.
        var currentTrack = track
        val masterToken = track.zentavioResult.masterAccount.masterToken
        try {
            val client = clientChooser.getClient(currentTrack.uid)
            // A new track is created only when the bind track has none yet.
            if (currentTrack.trackId == null) {
                // Track creation runs on the default dispatcher and sends analytical data built
                // from the client's key and secret.
                val trackId = withContext(coroutineDispatchers.defaultDispatcher) {
                    TrackCreationRequest(
                        client.getAnalyticalDataProvider().getAnalyticalData(
                            client.getClientCredentials().getKey(), client.getClientCredentials().getSecret()
                        )
                    ).let {
                        client.execute(client.getRequestFactory().createRequest(it), TrackCreationParser.instance)
                    }
                }
                currentTrack = BindPhoneTrack.copy(currentTrack, null, trackId, 5)
            }

            // This lookup and the country lookup below both need the track id, so they must come
            // after track creation. getOrThrow lets either failure escape before any SMS request
            // is sent.
            val language = suggestedLanguageUseCase.execute(
                SuggestedLanguageUseCase.Params(currentTrack.uid.environment, currentTrack.requireTrackId())
            ).getOrThrow()

            val isoCode = countrySuggestionUseCase.execute(
                GetCountrySuggestionUseCase.Params(currentTrack.uid.environment, currentTrack.requireTrackId())
            ).getOrThrow()

            val result: SmsSendResult.BindPhoneConfirmationResult =
                withContext(coroutineDispatchers.defaultDispatcher) {
                    val client = clientChooser.getClient(currentTrack.uid)
                    val bindPhoneSubmitRequest = BindPhoneSubmitRequest(
                        masterToken.requireValue(),
                        phoneNumber,
                        language,
                        isoCode,
                        currentTrack.requireTrackId(),
                        client.getClientCredentials().getKey()
                    )
                    val request = client.getRequestFactory().createRequest(bindPhoneSubmitRequest)
                    client.execute(request, BindPhoneSubmitParser.instance)
                }
            // The final track takes its track id and phone number from the server's result, not
            // the inputs, so callers should pass the returned track to later submitCode or
            // resendSms calls.
            currentTrack = BindPhoneTrack.copy(currentTrack, phoneNumber, null, 6)
            currentTrack = BindPhoneTrack.copy(BindPhoneTrack.copy(currentTrack, null, result.trackId, 5), result.phoneNumber, null, 6)
            return Pair(currentTrack, result)
        } catch (e: InvalidTokenException) {
            // Unlike submitCode, this path reports against the master account held on the track,
            // with no lookup by uid.
            accountsUpdater.reportEvent(currentTrack.zentavioResult.masterAccount, ReportEvent.BIND_PHONE_SUBMIT)
            throw NetworkResponseException("oauth_token.invalid")
        }
    }
}
