/*
 * Gates a logout behind a backend risk check. It finds the master account, gets a client token for
 * it, asks for a challenge decision, and maps the answer to Passed, Denied or Needed. The logout
 * use case runs only when the state is neither Needed nor Denied. Any throw along the way becomes
 * a ResultFailures failure value, and success yields Unit.
 */
package com.yandex.passport.internal.methods.performer

import android.os.Build
import com.yandex.passport.api.exception.ChallengeRequiredException
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest
import com.yandex.passport.internal.report.AmVersionParameter
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of LogoutPerformer: logs the account of the uid out once the backend's risk
 * check lets it. A calling app can't show the challenge page, so a needed one fails the call.
 */
internal class LogoutCoroutine(
    private val performer: LogoutPerformer,
    private val uid: Uid,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val block: suspend (CoroutineScope) -> Any? = {
        runCatching {
            // Needed and Denied both stop the logout with different exceptions; the else branch
            // covers Passed and any other state.
            when (checkChallenge()) {
                is GetChallengeUseCase.CheckState.Needed -> throw ChallengeRequiredException()
                is GetChallengeUseCase.CheckState.Denied -> throw ForbiddenActionException()
                else -> performer.logoutUseCase.execute(uid).getOrThrow()
            }
        }.fold({ Unit }, { ResultFailures.createFailure(it) })
    }

    /**
     * Each step uses getOrThrow, so the first failed step ends the check with its exception, which
     * the runCatching in block catches.
     */
    private suspend fun checkChallenge(): GetChallengeUseCase.CheckState {
        val useCase = performer.challengeUseCase
        // The account found is cast to PassportAccount; a different type throws and is caught as a
        // failure.
        val account = useCase.findMasterAccountUseCase.execute(uid).getOrThrow() as PassportAccount
        val clientToken = useCase.getClientTokenUseCase.execute(account).getOrThrow()
        // The request carries the device's OS release, the client key as appId, the client secret
        // as appVersion, the uid in decimal text and a close-webview URL to return to.
        val result = useCase.getChallengeRequest.execute(
            GetChallengeRequest.Params(
                environment = uid.environment,
                osVersion = Build.VERSION.RELEASE,
                appId = useCase.clientCredentials.key,
                appVersion = useCase.clientCredentials.secret,
                passportVersion = AmVersionParameter.INSTANCE.value,
                uid = uid.value.toString(),
                returnUrl = Url(useCase.baseUrlDispatcher.getCloseWebviewUrl(uid.environment)),
                clientTokenString = clientToken.value,
            )
        ).getOrThrow()
        // Only the first tag's URL is used; an empty tag list gives null.
        val url = result.tags.firstOrNull()?.url?.urlString
        return when {
            // allow is checked first and wins whatever the URL is. For example, action "ALLOW"
            // with no tags gives Passed.
            result.action.equals("allow", ignoreCase = true) -> GetChallengeUseCase.CheckState.Passed.INSTANCE
            // Any other action with no URL cannot lead to a page, so it counts as denied. For
            // example, action "x" with no tags gives Denied, while with a tag URL it gives Needed
            // with that URL.
            result.action.equals("deny", ignoreCase = true) || url == null -> GetChallengeUseCase.CheckState.Denied.INSTANCE
            else -> GetChallengeUseCase.CheckState.Needed(url)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
