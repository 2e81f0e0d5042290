/*
 * Writes a Url as its urlString. Reading passes the decoded string to the Url constructor.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.url.Url
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A URL in a backend body is its plain string. */
object UrlSerializer : KSerializer<Url> {
    /**
     * A primitive STRING descriptor lets the format treat the field as a plain JSON string, not an
     * object.
     */
    override val descriptor = PrimitiveSerialDescriptor("Url", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Url) = encoder.encodeString(value.urlString)

    /**
     * The string reaches Url unchanged, and this serializer adds no check of its own.
     */
    override fun deserialize(decoder: Decoder) = Url(decoder.decodeString())
}
