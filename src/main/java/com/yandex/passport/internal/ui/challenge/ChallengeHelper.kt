/*
 * Wraps the challenge backend round trip and the web page that follows it. checkChallenge looks up
 * the account and its client token, sends a challenge request, and maps the reply to Passed,
 * Denied, or Needed with a page url. createWebCase turns such a url into a web case that finishes
 * once the page lands on the close-webview url for the account's environment. Both methods use
 * that same close-webview url, so the backend's page and the web case agree on where the flow
 * ends.
 */
package com.yandex.passport.internal.ui.challenge

import android.os.Build
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ChallengeFeature
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest
import com.yandex.passport.internal.report.AmVersionParameter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree
import com.yandex.passport.internal.ui.common.web.WebCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase

/**
 * Asks whether an account action must first pass the challenge page, and builds that page's web
 * case: the page ends on the account's return url.
 */
internal class ChallengeHelper(
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val getChallengeUseCase: GetChallengeUseCase,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: UiLanguageProvider,
    private val challengeFeature: ChallengeFeature,
    private val challengeReporter: FeatureGatedReporterThree,
) {

    /**
     * Scores the account with the backend; a page asked for again after it was passed denies.
     */
    suspend fun checkChallenge(uid: Uid, isCheckAgain: Boolean): GetChallengeUseCase.CheckState {
        // With the feature off, every account passes without any network call.
        if (!challengeFeature.isEnabled) return GetChallengeUseCase.CheckState.Passed.INSTANCE
        val useCase = getChallengeUseCase
        // Because of getOrThrow, a missing account, a failed token fetch or a failed request
        // throws out of checkChallenge instead of returning a state.
        val account = useCase.findMasterAccountUseCase.execute(uid).getOrThrow() as PassportAccount
        val clientToken = useCase.getClientTokenUseCase.execute(account).getOrThrow()
        val result = useCase.getChallengeRequest.execute(
            GetChallengeRequest.Params(
                environment = uid.environment,
                osVersion = Build.VERSION.RELEASE,
                appId = useCase.clientCredentials.key,
                appVersion = useCase.clientCredentials.secret,
                passportVersion = AmVersionParameter.INSTANCE.value,
                uid = uid.value.toString(),
                returnUrl = Url(baseUrlDispatcher.getCloseWebviewUrl(uid.environment)),
                clientTokenString = clientToken.value,
            )
        ).getOrThrow()
        // Only the first tag's url counts; no tags, or a first tag without a url, leaves url null.
        val url = result.tags.firstOrNull()?.url?.urlString
        return when {
            // allow is checked first, so it wins even on a repeat check or without a url; for
            // example, action "ALLOW" with no tags gives Passed.
            result.action.equals("allow", ignoreCase = true) -> GetChallengeUseCase.CheckState.Passed.INSTANCE
            // Any other action is Needed only when a url exists and this is the first check; the
            // same reply on a repeat check gives Denied.
            result.action.equals("deny", ignoreCase = true) || url == null || isCheckAgain ->
                GetChallengeUseCase.CheckState.Denied.INSTANCE
            else -> GetChallengeUseCase.CheckState.Needed(url)
        }
    }

    /**
     * Builds the page with the same close-webview url that checkChallenge sent as the return url.
     */
    suspend fun createWebCase(uid: Uid, url: String): WebCase<Boolean> {
        val returnUrl = baseUrlDispatcher.getCloseWebviewUrl(uid.environment)
        val authUrl = getAuthorizationUrlUseCase.execute(
            GetAuthorizationUrlUseCase.Params(uid, uiLanguageProvider.getUiLanguage(), url)
        ).getOrNull()?.urlString ?: url
        return ChallengeWebCase(authUrl, returnUrl)
    }

    class ChallengeWebCase(private val url: String, private val returnUrl: String) : WebCase<Boolean>() {
        /**
         * Any url that begins with the return url counts as true, for example the return url
         * followed by a query string; every other url gives false.
         */
        override fun parseResult(str: String): Boolean = str.startsWith(returnUrl)
        override fun getUrl(): String = url
        override fun getWebAmUrl(): String = returnUrl
        /**
         * The case is finished once resultDeferred has completed, whatever value it holds.
         */
        override fun isFinished(): Boolean = resultDeferred.isCompleted
    }
}
