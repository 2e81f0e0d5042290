/*
 * Supplies inert host fakes shared by the web-shell tests, plus two helpers. awaitAnswer polls the
 * shadowed WebView until the bridge's resolve script shows up. bindCard sends a real bind request
 * to the payments backend and blocks until it has the binding id. The fakes live on a singleton
 * object, so every test and screen shares the same instances. The token provider's oauth-1 access
 * token is what makes cards bound with that token count as the screen user's.
 */
package app.di

import app.api.CheckoutApi
import app.api.MetricaReporter
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The host's quiet reporter, checkout, session and token provider that the web-shell tests hand the main screen;
 * the page's answer from the bridge, and a card bound at the card API as the user's other device would bind it.
 */
internal object WebShellFakes {
    val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    val checkout = object : CheckoutApi {
        // Time is pinned at zero and both login paths always fail, so checkout never yields a
        // logged-in user.
        override fun getTimeMillis() = 0L
        override suspend fun autoLogin(): Result<app.bridge.models.UserInfoData> = Result.failure(IllegalStateException())
        override fun isReady() = true
        override suspend fun bindPhone(p0: app.bridge.models.PhoneData): Result<Unit> = Result.success(Unit)
        override fun getVersion() = "1"
        override suspend fun login(): Result<app.bridge.models.UserInfoData> = Result.failure(IllegalStateException())
        override suspend fun logout(): Result<Unit> = Result.success(Unit)
        override suspend fun updateSession(): Result<Unit> = Result.success(Unit)
        override fun getAppInfo(): Any? = null
        override fun isDebugMode() = false
    }

    val session = object : app.api.SessionStore {
        override fun getSessionId(): Any? = null
        override suspend fun clearSession() {}
    }

    val user = object : app.api.TokenProvider {
        override suspend fun getAccessToken() = "oauth-1"
        override suspend fun getRefreshToken() = "refresh-1"
    }

    /** The page's answer, once the bridge has evaluated it in the web view. */
    fun awaitAnswer(webView: WebView): String {
        // Uses a ten-second wall-clock deadline. Each round idles the main looper so queued script
        // evaluations land, then sleeps 20 ms so that background work such as the HTTP call can
        // progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val js: String? = shadowOf(webView).lastEvaluatedJavascript
            // Only a resolve call counts. The earlier window.__pridetia= injection also appears as
            // the last evaluated script and has to be skipped.
            if (js != null && js.startsWith("window.__pridetia.resolve(")) {
                return js
            }
            Thread.sleep(20)
        }
        throw AssertionError("The bridge gave the page no answer")
    }

    fun bindCard(paymentsUrl: URL, oauthToken: String): String {
        // Builds a separate caller with no retries that talks to the backend directly, without
        // going through the screen.
        val caller = bindings.ApiCaller(core.HttpClient(paymentsUrl, null, async.ContentParser()), async.ContentParser(), bindings.SuccessStatusStrategy())
        val bound = CompletableFuture<Any>()
        // The request carries the given OAuth token, merchant-1 (which the page's unbind and
        // verify calls also name), and fixed card and expiry fields. The response item is parsed
        // into a binding id.
        caller.execute(bindings.BindCardRequest(oauthToken, "merchant-1", "5555555555554444", "12", "99", "123", 225), { item -> bindings.JsonItems.parse(item, bindings.BindingIdParser.INSTANCE) }, bindings.RetryPolicy.noRetry)
            .onSuccess { bound.complete(it); Unit }
        // get waits up to 10 seconds and throws TimeoutException if onSuccess never completed the
        // future.
        return (bound.get(10, TimeUnit.SECONDS) as bindings.BindingIdResult).bindingId
    }
}
