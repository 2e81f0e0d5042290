/*
 * Posts the login, the optional track and the display language to the mobile start endpoint in one
 * blocking call, checks the answer's status, and maps its fields into Result.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.internal.network.NetworkApi
import com.yandex.passport.internal.network.client.BackendClient
import java.util.Locale

/**
 * Starts a login on a track for what the user typed: the backend tells whether that account can be
 * entered and how, or whether it can be registered instead.
 */
internal class StartAuthorizationRequest(private val backendClient: BackendClient) {

    fun execute(trackId: String?, login: String, language: String?): Result {
        val form = linkedMapOf("track_id" to trackId, "login" to login, "display_language" to language)
        val request = backendClient.requester.post("/1/bundle/mobile/start/", form)
        // use closes the response once it is parsed, and execute() blocks the calling thread.
        val json = backendClient.okHttpClient.newCall(request).execute().use { NetworkApi.parseJson(it) }
        NetworkApi.checkStatus(json)
        // A missing auth_methods array gives an empty list; the !! below runs only when the array
        // exists.
        val methods = json.optJSONArray("auth_methods")
        // Missing flags read as false, and a missing track_id throws JSONException. A
        // social_provider such as "abc" is uppercased to "ABC" with Locale.US and must name a
        // LoginProviderType constant, while an empty one gives null.
        return Result(
            json.getString("track_id"),
            json.optBoolean("can_authorize"),
            json.optBoolean("can_register"),
            json.optBoolean("can_lite_register"),
            List(methods?.length() ?: 0) { methods!!.getString(it) },
            json.optString("social_provider").takeIf { it.isNotEmpty() }?.let { LoginProviderType.valueOf(it.uppercase(Locale.US)) }
        )
    }

    class Result(
        val trackId: String,
        val canAuthorize: Boolean,
        val canRegister: Boolean,
        val canLiteRegister: Boolean,
        val authMethods: List<String>,
        val socialProvider: LoginProviderType?
    )
}
