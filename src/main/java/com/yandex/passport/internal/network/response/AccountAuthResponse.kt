/*
 * Stores the nullable client token as accessToken and the payment data as paymentAuthArguments, so
 * callers must read them under those names.
 */
package com.yandex.passport.internal.network.response

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo

/**
 * A login that passed: the account's master token, its user info, and the client token and
 * payment step when the backend sent them.
 */
class AccountAuthResponse(
    val masterToken: MasterToken,
    val userInfo: UserInfo,
    clientToken: ClientToken?,
    paymentArguments: PaymentAuthArguments?,
) {
    val accessToken: ClientToken? = clientToken
    val paymentAuthArguments: PaymentAuthArguments? = paymentArguments
}

/**
 * PasswordAuthResult is only another name for the same class, not a separate type.
 */
typealias PasswordAuthResult = AccountAuthResponse
