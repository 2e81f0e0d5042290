/*
 * Models a push or link payload as a sealed pair: a Deeplink url with a deferred flag that
 * defaults to false, or a RawObject holding JSON text. Both serializers describe the value as a
 * single string, so only RawObject can round-trip through them.
 */
package com.yandex.go.platform.web_api.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * What a push or a link hands to the web front: a deeplink, or a raw JSON object for the page.
 */
sealed class Payload {
    data class Deeplink(@JvmField val url: String, val deferred: Boolean = false) : Payload()

    data class RawObject(val payload: String) : Payload()

    /** A raw object travels as its JSON text. */
    object RawObjectSerializer : KSerializer<RawObject> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.yandex.go.platform.web_api.data.Payload.RawObject", PrimitiveKind.STRING)

        /**
         * The text is written as a plain string value without being parsed, and reading returns
         * the same string; for example, {"a":1} stays that exact text.
         */
        override fun serialize(encoder: Encoder, value: RawObject) = encoder.encodeString(value.payload)

        override fun deserialize(decoder: Decoder): RawObject = RawObject(decoder.decodeString())
    }

    /** Reads what RawObjectSerializer wrote; a deeplink travels as intent data, never as text. */
    object Serializer : KSerializer<Payload> {
        override val descriptor: SerialDescriptor = RawObjectSerializer.descriptor

        /**
         * when covers both subclasses of the sealed class, and a Deeplink always throws.
         */
        override fun serialize(encoder: Encoder, value: Payload) = when (value) {
            is RawObject -> RawObjectSerializer.serialize(encoder, value)
            is Deeplink -> throw SerializationException("A deeplink payload is not serialized")
        }

        /**
         * Always produces a RawObject, so a decoded Payload is never a Deeplink.
         */
        override fun deserialize(decoder: Decoder): Payload = RawObjectSerializer.deserialize(decoder)
    }
}
