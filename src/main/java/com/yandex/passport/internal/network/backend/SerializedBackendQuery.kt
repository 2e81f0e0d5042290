/*
 * Implements the parser by reading the body as a string, parsing it once into a JSON tree and
 * decoding that same tree with the strategy its status picks. It overrides parseResponse, the
 * entry BackendRequest uses, which also ends the interface's delegation ring.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.network.exception.InvalidResponseException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response

/**
 * Reads a backend answer by its "status" field: "ok" or "success" is decoded as the result,
 * "error" as the error body; any other answer is invalid.
 */
class SerializedBackendQuery<R, E>(
    private val resultDeserializer: DeserializationStrategy<R>,
    private val errorDeserializer: DeserializationStrategy<E>,
) : BackendResponseParser<R, E> {

    override fun parseResponse(response: Response): ApiResponse<R, E> {
        val body = response.readBodyString()
        // Kotlinx's SerializationException extends IllegalArgumentException, so malformed text is
        // caught here and reported with its body.
        val element = try {
            BackendJson.json.parseToJsonElement(body)
        } catch (e: IllegalArgumentException) {
            throw InvalidResponseException("not a JSON answer: $body")
        }
        // A non-object answer, a missing status or a JSON null status all give null and land in
        // the else branch.
        val status = (element as? kotlinx.serialization.json.JsonObject)?.get("status")?.jsonPrimitive?.contentOrNull
        // The whole object is decoded, status included. For example, {"status":"ok","uid":1} gives
        // the result, and ignoreUnknownKeys lets the extra status key through.
        return when (status) {
            "ok", "success" -> ApiResponse.Ok(BackendJson.json.decodeFromJsonElement(resultDeserializer, element))
            "error" -> ApiResponse.Error(BackendJson.json.decodeFromJsonElement(errorDeserializer, element))
            else -> throw InvalidResponseException("unknown status $status in $body")
        }
    }
}
