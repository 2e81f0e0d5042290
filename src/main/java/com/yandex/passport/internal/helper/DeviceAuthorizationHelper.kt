/*
 * Wraps two device-authorization backend calls as Result values. getDeviceCode passes its three
 * arguments unchanged into a GetDeviceCodeRequest. sendAuthToTrack first looks the uid up among
 * the accounts from AccountsRetriever. It fails without any network call when the account is
 * absent or its stashCount is 12 or 10, and otherwise sends the account's master token to the
 * track.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest
import com.yandex.passport.internal.network.client.ClientChooser

internal class DeviceAuthorizationHelper(
    clientChooser: ClientChooser,
    private val accountsRetriever: AccountsRetriever,
    private val sendAuthToTrackRequest: SendAuthToTrackRequest,
    private val getDeviceCodeRequest: GetDeviceCodeRequest
) {

    suspend fun getDeviceCode(environment: Environment, deviceName: String, clientBound: Boolean): Result<DeviceCode> =
        getDeviceCodeRequest(GetDeviceCodeRequest.Params(environment, deviceName, clientBound))

    suspend fun sendAuthToTrack(uid: Uid, trackId: String, extra: String?): Result<Unit> {
        // A missing uid is returned as a failed Result holding AccountNotFoundException, not
        // thrown.
        val account = accountsRetriever.retrieve().getAccountByUid(uid)
            ?: return Result.failure(AccountNotFoundException(uid))
        // Account types that device authorization does not support
        if (listOf(
                12,
                10
            ).contains(account.stashCount)
        ) {
            // The message carries the raw stashCount, e.g. "Unsupported account type: 12".
            return Result.failure(PassportErrorException("Unsupported account type: " + account.stashCount))
        }
        // The request's environment comes from the uid, not from a separate argument. map { }
        // turns any success into Unit, and a failure passes through unchanged.
        return sendAuthToTrackRequest(
            SendAuthToTrackRequest.Params(uid.environment, account.masterToken, trackId, uid, extra)
        ).map { }
    }
}
