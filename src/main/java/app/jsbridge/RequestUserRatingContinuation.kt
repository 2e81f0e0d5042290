package app.jsbridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Shows the in-app review flow and then answers the page's rating request with an empty result.
 */
suspend fun JsNativeApi.requestUserRating(callbackId: String) {
    // The page's callback is answered only after requestReview returns, so the page waits for the
    // review flow call.
    activityPaymentStarter.requestReview(activity)
    respond(
        "pridetia.app.requestUserRating",
        callbackId,
        null,
        Json.serializersModule.serializer<String>(),
        false
    )
}
