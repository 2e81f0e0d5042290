/*
 * Routes incoming deeplinks and push payloads into a web view's JavaScript navigation entry point.
 * Each new handler becomes the shared latest instance, and the first one starts a single
 * application-scope collector over stored intents. That collector prefers a stored deferred
 * deeplink, then the intent's data URI, then a serialized payload extra. URIs pass through the
 * resolver and analytics in handleDeeplink. Anything bound for the page goes to
 * sendPayloadToFront, which waits for the web view, builds a JSON argument and calls
 * window.externalNavigation.
 */
package deeplink

import android.net.Uri

import androidx.lifecycle.LifecycleCoroutineScope

import com.yandex.go.platform.web_api.JsExternalNavigationInfo
import com.yandex.go.platform.web_api.NavigationType
import com.yandex.go.platform.web_api.data.Payload

import app.jsbridge.JsAppLifecycle

import java.util.Locale
import java.util.Objects

import json.JsonMaps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.json.JSONException
import org.json.JSONObject

import app.api.ScreenTracker

import webapi.WebViewJsApi

class DeeplinkHandler(
    private val applicationScope: CoroutineScope,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val analytics: DeeplinkAnalytics,
    private val resolverProvider: () -> DeeplinkResolver,
    private val deeplinkStorage: DeeplinkStorage,
    private val userProvider: () -> JsAppLifecycle,
    private val webViewProvider: () -> WebViewJsApi,
    private val campaignIdDelegate: ScreenTracker,
) {
    /**
     * The current send coroutine; a new payload cancels it, so only the newest payload reaches the
     * page.
     */
    private var sendJob: Job? = null

    init {
        // The intent observer is started only once, shared by all handler instances.
        // It hands each intent to the handler of the latest screen, the one the user sees.
        latest = this
        // Nothing here clears observerJob, so later handlers only replace latest and reuse the
        // running collector.
        if (observerJob == null) {
            observerJob = applicationScope.launch {
                deeplinkStorage.intents.collect { intent ->
                    val deferrentUri = deeplinkStorage.deferredDeeplink
                    // A stored deferred deeplink takes priority, and in that pass the emitted
                    // intent's own data and extras are not handled.
                    if (deferrentUri != null) {
                        deferrentUri.getQueryParameter("adCampaignId")?.let { campaignId ->
                            campaignIdDelegate.setScreenName(campaignId)
                        }
                        // Clearing the stored link before sending means it is delivered once.
                        deeplinkStorage.deferredDeeplink = null
                        // Deferred links skip the resolver and are sent with deferred = true, so
                        // the page receives INTERNAL_DEEPLINK.
                        latest!!.sendPayloadToFront(Payload.Deeplink(deferrentUri.toString(), deferred = true))
                    } else {
                        val uri = intent.data
                        if (uri != null) {
                            uri.getQueryParameter("adCampaignId")?.let { campaignId ->
                                campaignIdDelegate.setScreenName(campaignId)
                            }
                            // Clearing the data stops the same URI from being handled again if
                            // this intent is emitted a second time.
                            intent.data = null
                            // latest is assigned before the collector is launched, so it is set by
                            // the time an intent arrives.
                            latest!!.handleDeeplink(deferred = false, uri)
                        } else {
                            intent.getStringExtra("payload")?.let {
                                // A payload extra that fails to decode is skipped so the shared
                                // observer keeps running.
                                val payload = try {
                                    Json.decodeFromString(Payload.Serializer, it)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                                if (payload != null) latest!!.sendPayloadToFront(payload)
                            }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Held in the companion, so both outlive any single handler and its lifecycle scope.
         */
        var observerJob: Job? = null
        var latest: DeeplinkHandler? = null
    }

    /** @return true if the deeplink was forwarded to the web front */
    fun handleDeeplink(deferred: Boolean, deeplink: Uri): Boolean {
        val result = resolverProvider().resolve(deeplink)
        // Non-deferred links are reported for every resolution, while deferred ones are reported
        // only when forwarded to the web.
        if (!deferred) {
            analytics.reportDeeplink(false, deeplink.toString(), result)
        }
        return when (result) {
            DeeplinkResolution.Ignored -> false
            is DeeplinkResolution.Handled -> false
            is DeeplinkResolution.ForwardToWeb -> {
                if (deferred) {
                    analytics.reportDeeplink(false, deeplink.toString(), result)
                }
                // The payload carries the resolver's deeplink rather than the input, and deferred
                // = false, so the page sees EXTERNAL_DEEPLINK even when this was called with
                // deferred = true.
                sendPayloadToFront(Payload.Deeplink(result.deeplink.toString(), deferred = false))
                true
            }
        }
    }

    fun sendPayloadToFront(payload: Payload) {
        val currentJob = sendJob
        if (currentJob != null) {
            currentJob.cancel(null)
        }
        // Launched in lifecycleScope, so the send is tied to this screen's lifecycle, and the web
        // view is fetched only after waitUntilWebViewReady returns.
        sendJob = lifecycleScope.launch {
            userProvider().waitUntilWebViewReady()
            val webViewHolder = webViewProvider()

            val jsPayload = when (payload) {
                is Payload.Deeplink -> {
                    val info = JsExternalNavigationInfo(
                        if (payload.deferred) NavigationType.INTERNAL_DEEPLINK else NavigationType.EXTERNAL_DEEPLINK,
                        payload.url,
                    )
                    Json.encodeToString(info)
                }
                is Payload.RawObject -> {
                    // The raw payload string is reparsed into a map by toJsTransportMap and
                    // rendered as an object body wrapped in braces.
                    val info = JsExternalNavigationInfo(
                        type = NavigationType.PUSH,
                        payload = "{${JsonMaps.toJsBody(payload.payload.toJsTransportMap())}}",
                    )
                    // The outer object is rebuilt with the type name lowercased, for example PUSH
                    // becomes "push", and its newlines are replaced with an escaped sequence
                    // before the text is embedded.
                    val json = JSONObject()
                    json.put("type", info.type.name.lowercase(Locale.ROOT))
                    json.put("payload", info.payload)
                    "{${JsonMaps.toJsBody(JsonMaps.toMap(json)).replace("\n", "\\\\n")}}"
                }
            }

            // jsPayload is inserted as a literal object argument, not as a quoted string.
            val script = "window.externalNavigation($jsPayload)"
            webViewHolder.webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Top-level string values are copied and map values are nested through putNested; only those
     * two kinds reach the result.
     */
    private fun String.toJsTransportMap(): Map<*, *> {
        val result = JSONObject()
        for ((key, value) in JsonMaps.toMap(JSONObject(this))) {
            when (value) {
                is Map<*, *> -> value.putNested(result, key as String)
                is String -> result.put(key as String, value)
                else -> Objects.toString(value)
            }
        }
        return JsonMaps.toMap(result)
    }

    /** Puts the entries of this map under [parentKey]; values that parse as JSON objects are nested as such. */
    private fun Map<*, *>.putNested(target: JSONObject, parentKey: String) {
        // Ensures the parent object exists before any nested entry is added.
        if (target.opt(parentKey) == null) {
            target.put(parentKey, JSONObject())
        }
        for ((nestedKey, nestedValue) in this) {
            val key = nestedKey?.toString()
            val value = nestedValue?.toString()
            if (key != null && value != null) {
                try {
                    // A value such as {"a":1} is nested as an object, while a value such as abc
                    // fails to parse and is stored as a plain string.
                    val nestedJson = JSONObject(value)
                    (target.opt(parentKey) as? JSONObject)?.put(key, nestedJson)
                } catch (e: JSONException) {
                    val parent = target.opt(parentKey) as? JSONObject
                        ?: JSONObject().also { target.put(parentKey, it) }
                    parent.put(key, value)
                }
            }
        }
    }
}
