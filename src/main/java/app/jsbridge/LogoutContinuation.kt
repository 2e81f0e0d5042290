package app.jsbridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Logs the user out and reports either an empty result or the error message to the page.
 */
suspend fun JsNativeApi.logout(callbackId: String) {
    // Success and failure are separate branches, so exactly one reply reaches the page for this
    // callbackId.
    val result = checkoutApi.logout()
    if (result.isSuccess) {
        respond(
            "pridetia.private.portalAuth.logout",
            callbackId,
            null,
            Json.serializersModule.serializer<String>(),
            false
        )
    }
    // A failure with no message still produces a non-null error string for the page.
    result.onFailure { error ->
        respondError(
            "pridetia.private.portalAuth.logout",
            callbackId,
            error.message ?: "Unexpected error during logout"
        )
    }
}

/**
 * The body that LogoutHandler launches for one call of the page.
 */
class LogoutContinuation(
    private val api: JsNativeApi,
    private val callbackId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = api.logout(callbackId)
}
