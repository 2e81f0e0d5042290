/*
 * Signs a user in with a stored cookie by running the cookie use case under the track's id. A
 * success hands the account to the next step of the flow, and a failure is shown on the
 * IdentifierViewModel passed in, whose use case, reporters, router and loading and error values
 * are used directly.
 */
package com.yandex.passport.internal.ui.zentavio.identifier

import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.AuthResultEvent
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities as ZentavioFlag
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl as MasterAccountResult
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import java.util.EnumSet

internal class AuthorizeByCookieLambda(
    private val viewModel: IdentifierViewModel,
    private val cookie: Cookie,
    private val authTrack: AuthTrack,
) {
    suspend operator fun invoke() {
        // The use case returns a Kotlin Result, so only one of the two handlers below acts on it.
        val result = viewModel.authByCookieUseCase.execute(
            AuthByCookieUseCase.Params(
                cookie = cookie,
                analyticsFromValue = AnalyticsFromValue.COOKIE_AUTHORIZATION,
                trackId = authTrack.trackId
            )
        )

        result.onSuccess { masterAccount: PassportAccount ->
            viewModel.statefulReporter.reportEvent(AuthResultEvent.authSuccessByCookie)
            // The cast throws if the account is not a MasterAccount, and that exception leaves
            // invoke because it is not wrapped in the Result.
            val result = MasterAccountResult(
                masterAccount as com.yandex.passport.internal.MasterAccount,
                null,
                3,
                null,
                null,
                EnumSet.noneOf(ZentavioFlag::class.java)
            )
            viewModel.zentavioRouter.showNextStep(authTrack, result, false)
        }

        result.exceptionOrNull()?.let { exception ->
            viewModel.isLoading.value = false
            val error = viewModel.errorMapper.map(exception)
            viewModel.authError.value = error
            viewModel.eventReporter.reportError(exception)
        }
    }
}
