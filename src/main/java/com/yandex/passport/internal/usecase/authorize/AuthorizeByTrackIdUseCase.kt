/*
 * Authorizes a user by a track id. It implements only the token step of AbstractAuthorizeUseCase,
 * asking the backend for a master token bound to the track. Fetching and saving the account is
 * left entirely to the base class.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.PassportUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase

internal class AuthorizeByTrackIdUseCase(
    coroutineDispatchers: DispatcherProvider,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByTrackIdRequest: GetMasterTokenByTrackIdRequest,
) : AbstractAuthorizeUseCase<AuthorizeByTrackIdUseCase.Params>(
    coroutineDispatchers,
    fetchMasterAccountUseCase,
) {

    data class Params(
        val trackId: TrackId,
        val socialCode: PassportUtils? = null,
    ) : AuthorizeParams {
        /**
         * Derived from the track id, so the token request and the base class's account fetch
         * always use the same environment.
         */
        override val environment: Environment = trackId.environment
        /**
         * Fixed for this use case: every authorization through it is reported as TRACK_ID.
         */
        override val analyticFromValue: AnalyticsFromValue = AnalyticsFromValue.TRACK_ID
    }

    /**
     * The request's Result is returned unchanged; a failure here stops the base class before any
     * account fetch.
     */
    override suspend fun getMasterToken(params: Params): Result<MasterToken> {
        return getMasterTokenByTrackIdRequest.execute(
            GetMasterTokenByTrackIdRequest.Params(
                environment = params.trackId.environment,
                trackId = params.trackId.trackId
            )
        )
    }
}
