/*
 * Nothing suspends: the uuid is read from the analytics SDK with the bridge's context and sent
 * straight back as a string under the callback id.
 */
package app.jsbridge

import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.metrica.YandexMetricaInternal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.serializer

/**
 * Answers the page with the analytics uuid of this install.
 */
class GetUuidCoroutine(
    private val api: JsNativeApi,
    private val callbackId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        api.respond("pridetia.app.getUUID", callbackId, YandexMetricaInternal.getUuid(api.context), String.serializer(), false)
    }
}
