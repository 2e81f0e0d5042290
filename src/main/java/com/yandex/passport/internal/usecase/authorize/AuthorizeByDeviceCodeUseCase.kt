/*
 * Supplies the master-token step for AbstractAuthorizeUseCase by exchanging a device code with the
 * backend. Unlike the cookie and auth-code use cases, the environment is passed in explicitly, and
 * the analytics source is fixed rather than supplied by the caller. Params keeps hand-written
 * equals, hashCode and toString over deviceCode, environment and socialCode.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.PassportUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import util.EnumOrdinals

internal class AuthorizeByDeviceCodeUseCase(
    coroutineDispatchers: DispatcherProvider,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByDeviceCodeRequest: GetMasterTokenByDeviceCodeRequest,
) : AbstractAuthorizeUseCase<AuthorizeByDeviceCodeUseCase.Params>(coroutineDispatchers, fetchMasterAccountUseCase) {

    /**
     * Only the environment and device code are sent; socialCode is not part of the request and the
     * Result is returned unchanged.
     */
    override suspend fun getMasterToken(params: Params): Result<MasterToken> {
        val getMasterTokenByDeviceCodeParams = GetMasterTokenByDeviceCodeRequest.Params(
            environment = params.environment,
            deviceCode = params.deviceCode
        )
        return getMasterTokenByDeviceCodeRequest.execute(getMasterTokenByDeviceCodeParams)
    }

    /**
     * Equality and hashing cover the three constructor fields; analyticFromValue is left out
     * because it is the same for every instance.
     */
    class Params(
        val deviceCode: String,
        override val environment: Environment,
        val socialCode: Int = 0,
    ) : AbstractAuthorizeUseCase.AuthorizeParams {
        /**
         * Always UNKNOWN, since this flow takes no analytics source from the caller.
         */
        override val analyticFromValue: AnalyticsFromValue = AnalyticsFromValue.UNKNOWN

        /**
         * Fields are compared in declaration order and the check stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (deviceCode != other.deviceCode) return false
            if (environment != other.environment) return false
            return socialCode == other.socialCode
        }

        /**
         * With a socialCode of 0 the result is 961 * deviceCode hash + 31 * environment hash.
         */
        override fun hashCode(): Int {
            var result = deviceCode.hashCode()
            result = result * 31 + environment.hashCode()
            // The reversed condition behaves the same as in the other Params classes: 0 adds 0 and
            // any other value goes through EnumOrdinals.ordinal.
            result = result * 31 + (if (socialCode == 0) 0 else EnumOrdinals.ordinal(socialCode))
            return result
        }

        /**
         * socialCode is rendered through PassportUtils.getProviderName instead of as the raw
         * number.
         */
        override fun toString(): String =
            "Params(deviceCode=$deviceCode, environment=$environment, socialCode=" +
                PassportUtils.getProviderName(socialCode) + ")"
    }
}
