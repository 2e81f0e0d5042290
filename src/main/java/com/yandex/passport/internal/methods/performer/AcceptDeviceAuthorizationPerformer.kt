package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.MissingMasterTokenException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.WrappedPassportException
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest
import com.yandex.passport.internal.network.exception.NetworkException
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import results.ResultFailures
import java.io.IOException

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

    override fun perform(v: MethodCall.AcceptDeviceAuthorizationMethod): Any? =
        runBlocking { runCatching { accept(v) } }.getOrElse { error ->
            ResultFailures.createFailure(
                when (error) {
                    is InvalidTokenException -> MissingMasterTokenException()
                    is NetworkException -> WrappedPassportException(error.message ?: "")
                    is IOException, is JSONException -> PassportIOException(error)
                    else -> error
                }
            )
        }

    private suspend fun accept(v: MethodCall.AcceptDeviceAuthorizationMethod) {
        val uid = v.uid.value
        val account = accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val masterToken = account.masterToken.requireValue()
        val userCode = v.code.value as String
        val clientId = v.client.value as String? ?: masterCredentials.forEnvironment(uid.environment).decryptedClientId
        val language = uiLanguageProvider.uiLanguage.language
        submitRequest.execute(DeviceAuthorizationSubmitRequest.Params(uid.environment, masterToken, userCode, clientId, language)).getOrThrow()
        commitRequest.execute(DeviceAuthorizationCommitRequest.Params(uid.environment, masterToken, userCode, clientId, language)).getOrThrow()
    }
}
