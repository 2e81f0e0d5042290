/*
 * Holds a suspend block that searches the stored accounts by machine-readable login. invoke
 * exposes it so GetAccountPerformer can run it with its own scope and continuation.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of GetAccountPerformer: the public account whose machine-readable login is
 * the call's one, or the failure.
 */
internal class BouncerItemCoroutine(
    private val performer: GetAccountPerformer,
    private val login: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * runCatching covers both the retrieval and the not-found throw, so either ends as a failure
     * value.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        runCatching {
            // Accounts are scanned in retrieval order and the first exact match wins. With no
            // match, the exception names the field searched and the login.
            performer.accountsRetriever.retrieve().accounts.firstOrNull { it.userInfo.machineReadableLogin == login }?.toPublicAccount()
                ?: throw AccountNotFoundException("machine_readable_login", login)
        }.getOrElse { ResultFailures.createFailure(it) }
    }

    /**
     * Runs block as a function of scope and Continuation, returning either its value or the
     * suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
