/*
 * Supplies the master-token step for AbstractAuthorizeUseCase by exchanging an authorization code
 * with the backend's token endpoint. The code's environment selects which client credentials are
 * used, and it is also the value Params exposes as its environment. An optional code verifier is
 * passed through unchanged. Params is a plain class with hand-written equals, hashCode and
 * toString over its four constructor fields.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.PassportUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import util.EnumOrdinals

internal class AuthorizeByCodeUseCase(
    coroutineDispatchers: DispatcherProvider,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByCodeRequest: TokenRequest,
    private val masterCredentialsProvider: Credentials,
) : AbstractAuthorizeUseCase<AuthorizeByCodeUseCase.Params>(coroutineDispatchers, fetchMasterAccountUseCase) {
    /**
     * Builds the token request from the code, the credentials for its environment and the optional
     * verifier, then returns the request's Result unchanged.
     */
    override suspend fun getMasterToken(params: Params): Result<MasterToken> {
        val codeParam = params.code
        // Credentials are looked up per environment, so the client id and secret always match the
        // backend that issued the code.
        val credentials = masterCredentialsProvider.forEnvironment(codeParam.environment)

        // codeVerifier may be null, in which case it is still forwarded as null.
        val getMasterTokenByCodeParams = TokenRequest.Params(
            environment = codeParam.environment,
            clientId = credentials.clientId,
            clientSecret = credentials.clientSecret,
            authCode = codeParam.value,
            codeVerifier = params.codeVerifier
        )
        return getMasterTokenByCodeRequest.execute(getMasterTokenByCodeParams)
    }

    /**
     * Equality covers code, codeVerifier, analyticsFromValue and socialCode; environment is left
     * out because it is derived from code.
     */
    class Params(
        val code: AuthCode,
        val codeVerifier: String?,
        val analyticsFromValue: AnalyticsFromValue,
        val socialCode: Int = 0,
    ) : AbstractAuthorizeUseCase.AuthorizeParams {
        /**
         * Read once at construction from the code, so it always names the code's own environment.
         */
        override val environment: Environment = code.environment
        /**
         * A getter rather than a copy, so both analytics property names always return the same
         * value.
         */
        override val analyticFromValue: AnalyticsFromValue get() = analyticsFromValue

        /**
         * Fields are compared in declaration order and the check stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (code != other.code) return false
            if (codeVerifier != other.codeVerifier) return false
            if (analyticsFromValue != other.analyticsFromValue) return false
            return socialCode == other.socialCode
        }

        /**
         * Combines the fields with the multiplier 31; a null codeVerifier and a socialCode of 0
         * each add 0, giving 29791 * code hash + 31 * analytics hash in that case.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = result * 31 + (codeVerifier?.hashCode() ?: 0)
            result = result * 31 + analyticsFromValue.hashCode()
            result = result * 31 + (if (socialCode != 0) EnumOrdinals.ordinal(socialCode) else 0)
            return result
        }

        /**
         * socialCode is rendered through PassportUtils.getProviderName, while codeVerifier is
         * printed as-is.
         */
        override fun toString(): String =
            "Params(code=$code, codeVerifier=$codeVerifier, analyticsFromValue=$analyticsFromValue, socialCode=" +
                PassportUtils.getProviderName(socialCode) + ")"
    }
}
