/*
 * Parcelable holder of the confirmation URL, context id and app ids; Parcelize derives its parcel
 * form from the primary constructor.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the backend sends when a token needs the user to confirm a payment first: the page to
 * confirm on, the context id to send back with the next token request and the apps it is for.
 */
@Parcelize
data class PaymentAuthArguments(
    @JvmField val url: String,
    val contextId: String,
    val appIds: List<String> = emptyList(),
) : Parcelable {
    /**
     * Parcelize skips this field, but after reading, the constructor sets it again from contextId,
     * so the two always match.
     */
    @IgnoredOnParcel
    @JvmField
    val paymentAuthContextId: String = contextId
}
