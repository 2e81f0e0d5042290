/*
 * Reads the token on every call through a new PushTokenStorage, whose lambda opens private
 * SharedPreferences under whatever name it asks for. Nothing suspends, and a missing token reaches
 * the page as null.
 */
package app.jsbridge

import android.content.Context
import com.yandex.go.platform.js_api.JsNativeApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.serializer
import push.PushTokenStorage

/**
 * Answers the page with the push token last saved, or null when none was.
 */
class GetPushTokenCoroutine(
    private val api: JsNativeApi,
    private val callbackId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = PushTokenStorage { name -> api.context.getSharedPreferences(name, Context.MODE_PRIVATE) }.token
        api.respond("pridetia.app.getPushToken", callbackId, token, String.serializer(), false)
    }
}
