package com.yandex.passport.internal.network.response

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.ClientToken

/** A registered phone-only account: its master token and uid, and the client token when one came back. */
data class PhonishResponse(
    val masterToken: MasterToken,
    val uid: Long,
    val clientToken: ClientToken?,
    val expirationTime: Long?
)
