// Stand-in for the certificate-transparency library's log state (not served): one named state with the time it began.
package ru.domesticroots.certificatetransparency.internal.loglist.model.v2

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = StateSerializer::class)
sealed class State {
    /** Milliseconds since the epoch. */
    abstract val timestamp: Long

    data class Pending(override val timestamp: Long) : State()
    data class Qualified(override val timestamp: Long) : State()
    data class Usable(override val timestamp: Long) : State()
    data class ReadOnly(override val timestamp: Long) : State()
    data class Retired(override val timestamp: Long) : State()
    data class Rejected(override val timestamp: Long) : State()
}

/** Reads `{"usable": {"timestamp": "2019-05-14T21:00:00Z"}}` and the other state names. */
object StateSerializer : KSerializer<State> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): State {
        val obj = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val (name, body) = obj.entries.singleOrNull() ?: throw SerializationException("state must have one entry")
        val timestamp = try {
            Instant.parse(body.jsonObject.getValue("timestamp").jsonPrimitive.content).toEpochMilli()
        } catch (e: RuntimeException) {
            throw SerializationException("bad state timestamp", e)
        }
        return when (name) {
            "pending" -> State.Pending(timestamp)
            "qualified" -> State.Qualified(timestamp)
            "usable" -> State.Usable(timestamp)
            "readonly" -> State.ReadOnly(timestamp)
            "retired" -> State.Retired(timestamp)
            "rejected" -> State.Rejected(timestamp)
            else -> throw SerializationException("unknown state $name")
        }
    }

    override fun serialize(encoder: Encoder, value: State) {
        val name = when (value) {
            is State.Pending -> "pending"
            is State.Qualified -> "qualified"
            is State.Usable -> "usable"
            is State.ReadOnly -> "readonly"
            is State.Retired -> "retired"
            is State.Rejected -> "rejected"
        }
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put(name, buildJsonObject { put("timestamp", JsonPrimitive(Instant.ofEpochMilli(value.timestamp).toString())) })
        })
    }
}
