/*
 * Runs the master-token code request in a coroutine with the account's master token and the
 * environment and credentials that GetCodeByUidPerformer chose. It folds the Result into the
 * backend's Response or a ResultFailures failure value, which the performer then inspects.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of GetCodeByUidPerformer: asks the backend for an auth code with the account's
 * master token, and gives the backend's answer or the failure.
 */
internal class GetCodeByUidTask(
    private val performer: GetCodeByUidPerformer,
    @Suppress("UNUSED_PARAMETER") method: MethodCall.GetCodeByUidMethod,
    private val account: PassportAccount,
    private val credentials: ClientCredentials,
    private val environment: Environment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * All inputs are fixed at construction; the call object itself is not stored and plays no part
     * in the request.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.masterTokenCodeRequest.execute(GetCodeByMasterTokenRequest.Params(account.masterToken, environment, credentials))
            .fold({ it }, { ResultFailures.createFailure(it) })
    }

    /**
     * A one-parameter suspend lambda also takes a trailing Continuation on the JVM, so this cast
     * lets the caller start the block directly and get back its result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
