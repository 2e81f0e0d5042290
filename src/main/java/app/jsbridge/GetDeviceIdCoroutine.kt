/*
 * Turns the SDK's callback into a suspension. suspendCoroutine waits until a callback resumes it
 * with a Result, and then the success or the failure branch answers the page.
 */
package app.jsbridge

import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.metrica.IIdentifierCallback
import com.yandex.metrica.YandexMetricaInternal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.serializer

/**
 * Asks the analytics SDK for the device id and answers the page with it, or with the reason it
 * could not be had.
 */
class GetDeviceIdCoroutine(
    private val api: JsNativeApi,
    private val callbackId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kotlin allows a continuation to be resumed only once, so exactly one of the two
        // callbacks may end this request.
        val result = suspendCoroutine { cont ->
            YandexMetricaInternal.requestStartupIdentifiers(api.context, object : IIdentifierCallback {
                override fun onReceive(identifiers: Map<String, String>) {
                    // When the map has no device id entry, the success carries null and the page
                    // gets a null answer.
                    cont.resume(Result.success(identifiers[YandexMetricaInternal.DEVICE_ID_KEY]))
                }

                override fun onRequestError(reason: IIdentifierCallback.Reason) {
                    cont.resume(Result.failure(IllegalStateException("Device id request failed: $reason")))
                }
            }, YandexMetricaInternal.DEVICE_ID_KEY)
        }
        result.onSuccess { api.respond("pridetia.app.getDeviceId", callbackId, it, String.serializer(), false) }
        // A failure without a message sends an empty reason.
        result.onFailure { api.respondError("pridetia.app.getDeviceId", callbackId, it.message ?: "") }
    }
}
