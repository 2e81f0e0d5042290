/*
 * Sends a one-time SMS code by forwarding the caller's parameters to SmsCodeSendingRequest, adding
 * the package name taken from ClientCredentials.key. The request's Result is returned as is, so
 * any failure from the request reaches the caller unchanged.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ConfirmMethod
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest
import com.yandex.passport.internal.network.response.SmsSendResult
import domain.Continuation
import logging.DebugLogger

/**
 * Use case for sending one time password(OTP) via sms for specified phone number
 */
internal class SmsCodeSendingUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val smsCodeSendingRequest: SmsCodeSendingRequest,
    private val applicationDetailsProvider: ClientCredentials,
) : Continuation<SmsCodeSendingUseCase.Params, SmsSendResult>(coroutineDispatchers.unconfinedDispatcher) {

    /**
     * Each Params field maps one-to-one onto the request, and only packageName comes from outside
     * Params.
     */
    override suspend fun run(params: Params): Result<SmsSendResult> {
        DebugLogger.d { "execute" }
        return smsCodeSendingRequest.execute(
            SmsCodeSendingRequest.Params(
                environment = params.environment,
                trackId = params.trackId,
                phoneNumber = params.phoneNumber,
                language = params.language,
                country = params.country,
                packageName = applicationDetailsProvider.key,
                confirmMethod = params.confirmMethod,
                authBySms = params.authBySms,
            )
        )
    }

    /**
     * phoneNumber and country may be null and are forwarded without checks, while trackId,
     * language and confirmMethod are required.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
        val phoneNumber: String?,
        val language: String,
        val country: String?,
        val confirmMethod: ConfirmMethod,
        val authBySms: Boolean,
    )
}
