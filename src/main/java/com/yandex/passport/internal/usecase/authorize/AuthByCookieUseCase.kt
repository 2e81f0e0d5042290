/*
 * Supplies the master-token step for AbstractAuthorizeUseCase by exchanging a session cookie with
 * the backend. The cookie alone decides the environment, both for the request and for
 * Params.environment, so the two always agree. Params is a plain class with hand-written equals,
 * hashCode and toString over its four constructor fields.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.PassportUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import util.EnumOrdinals

internal class AuthByCookieUseCase(
    coroutineDispatchers: DispatcherProvider,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByCookieRequest: GetMasterTokenByCookieRequest,
) : AbstractAuthorizeUseCase<AuthByCookieUseCase.Params>(coroutineDispatchers, fetchMasterAccountUseCase) {
    /**
     * The environment is taken from the cookie rather than passed separately, so a cookie is
     * always sent to the backend it belongs to.
     */
    override suspend fun getMasterToken(params: Params): Result<MasterToken> {
        val cookie = params.cookie
        val backendParams = GetMasterTokenByCookieRequest.Params(
            environment = cookie.environment,
            cookie = cookie,
            trackId = params.trackId,
        )
        // The request's Result is returned as-is, so backend and network failures reach the caller
        // unchanged.
        return getMasterTokenByCookieRequest.execute(backendParams)
    }

    /**
     * Equality covers cookie, analyticsFromValue, trackId and socialCode; environment is left out
     * because it is derived from cookie.
     */
    class Params(
        val cookie: Cookie,
        val analyticsFromValue: AnalyticsFromValue,
        val trackId: String?,
        val socialCode: Int = 0,
    ) : AbstractAuthorizeUseCase.AuthorizeParams {
        /**
         * Read once at construction, so it keeps the cookie's environment as it was then.
         */
        override val environment: Environment = cookie.environment
        /**
         * A getter rather than a copy, so analyticFromValue and analyticsFromValue always return
         * the same value.
         */
        override val analyticFromValue: AnalyticsFromValue get() = analyticsFromValue

        /**
         * Fields are compared in declaration order and the check stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (cookie != other.cookie) return false
            if (analyticsFromValue != other.analyticsFromValue) return false
            if (trackId != other.trackId) return false
            return socialCode == other.socialCode
        }

        /**
         * Combines the fields with the usual multiplier of 31; a null trackId and a socialCode of
         * 0 each add 0, so with both unset the result is 29791 * cookie hash + 961 * analytics
         * hash.
         */
        override fun hashCode(): Int {
            var result = cookie.hashCode()
            result = result * 31 + analyticsFromValue.hashCode()
            result = result * 31 + (trackId?.hashCode() ?: 0)
            result = result * 31 + (if (socialCode != 0) EnumOrdinals.ordinal(socialCode) else 0)
            return result
        }

        /**
         * socialCode is rendered through PassportUtils.getProviderName instead of as the raw
         * number.
         */
        override fun toString(): String =
            "Params(cookie=$cookie, analyticsFromValue=$analyticsFromValue, trackId=$trackId, socialCode=" +
                PassportUtils.getProviderName(socialCode) + ")"
    }
}
