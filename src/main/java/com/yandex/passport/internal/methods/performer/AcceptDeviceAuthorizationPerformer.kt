/*
 * Accepts a device authorization for a stored account. perform blocks the calling thread and turns
 * the outcome into Unit or a failure value. accept finds the account of the uid, takes its master
 * token, and picks the client id and UI language. It then sends the submit request and the commit
 * request, in that order, with identical parameters.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest
import kotlinx.coroutines.runBlocking
import results.ResultFailures

/**
 * Accepts, for the stored account of the call's uid, the device authorization that the user code
 * names: submits it, then commits it, both with the account's master token.
 */
internal class AcceptDeviceAuthorizationPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val uiLanguageProvider: UiLanguageProvider,
    private val submitRequest: DeviceAuthorizationSubmitRequest,
    private val commitRequest: DeviceAuthorizationCommitRequest,
    private val masterCredentials: Credentials,
) : MethodPerformer<Unit, MethodCall.AcceptDeviceAuthorizationMethod> {

    /**
     * runBlocking holds the calling thread until acceptDeviceAuthorization ends. The fold returns
     * Unit on success and returns a ResultFailures value on failure instead of throwing.
     */
    override fun perform(v: MethodCall.AcceptDeviceAuthorizationMethod): Any? =
        runBlocking { acceptDeviceAuthorization(this@AcceptDeviceAuthorizationPerformer, v) }
            .fold({ Unit }, { ResultFailures.createFailure(it) })

    /** The client is the call's one, else the account manager's own of the uid's environment. */
    suspend fun accept(uid: Uid, userCode: String, clientId: String?): Result<Unit> = runCatching {
        // Accounts are read fresh on each call. An unknown uid throws AccountNotFoundException,
        // which runCatching turns into the failed Result, so no request is sent.
        val account = accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        // Any throw from reading the master token also ends the call before a request is sent.
        val masterToken = account.masterToken.requireValue()
        // A null clientId falls back to the decrypted client id of the credentials for the uid's
        // environment.
        val client = clientId ?: masterCredentials.forEnvironment(uid.environment).decryptedClientId
        val language = uiLanguageProvider.uiLanguage.language
        // getOrThrow turns a failed submit into a throw, so commit runs only after submit
        // succeeded. runCatching then returns that throw as the failed Result.
        submitRequest.execute(DeviceAuthorizationSubmitRequest.Params(uid.environment, masterToken, userCode, client, language)).getOrThrow()
        commitRequest.execute(DeviceAuthorizationCommitRequest.Params(uid.environment, masterToken, userCode, client, language)).getOrThrow()
    }
}
