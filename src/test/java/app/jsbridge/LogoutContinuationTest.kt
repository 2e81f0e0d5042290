/*
 * Checks how the JS bridge reports the account's logout result back to the page. Each test builds
 * JsNativeApi on a Robolectric activity and WebView, passing a CheckoutApi whose logout fails or
 * succeeds. It then reads the last script the WebView evaluated. That script carries the method
 * name, the request id, the payload and an error flag.
 */
package app.jsbridge

import android.app.Activity
import android.webkit.WebView
import app.api.CheckoutApi
import app.bridge.models.PhoneData
import app.bridge.models.UserInfoData
import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import loading.DefaultWebPageLoadingListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LogoutContinuationTest {

    /**
     * Its logout fails with a fixed message and both logins fail. The second test delegates to it
     * and replaces only logout.
     */
    private class FailingLogout : CheckoutApi {
        override fun getTimeMillis() = 0L
        override suspend fun autoLogin(): Result<UserInfoData> = Result.failure(UnsupportedOperationException())
        override fun isReady() = true
        override suspend fun bindPhone(phoneData: PhoneData): Result<Unit> = Result.success(Unit)
        override fun getVersion() = "portal"
        override suspend fun login(): Result<UserInfoData> = Result.failure(UnsupportedOperationException())
        override suspend fun logout(): Result<Unit> = Result.failure(IllegalStateException("Session is gone"))
        override suspend fun updateSession(): Result<Unit> = Result.success(Unit)
        override fun getAppInfo(): Any? = null
        override fun isDebugMode() = false
    }

    @Test
    fun failedLogoutRejectsThePromiseWithItsMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        val api = JsNativeApi(activity, MainScope(), null, null, FailingLogout(), null, null, null, null,
            JsAppLifecycle(DefaultWebPageLoadingListener()), webView, null, null, null, null, null, null, null, null,
            null, null, null)

        // Calls the bridge method directly and waits for it with runBlocking. The reply script is
        // evaluated only once the main looper is idled.
        runBlocking { api.logout("5") }
        ShadowLooper.idleMainLooper()

        // On failure the exception's message becomes the payload and the last argument is true.
        assertEquals("window.__pridetia.resolve(\"pridetia.private.portalAuth.logout\",\"5\",\"Session is gone\",true)",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun logoutCalledByThePageResolvesItsPromise() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        val account = object : CheckoutApi by FailingLogout() {
            override suspend fun logout(): Result<Unit> = Result.success(Unit)
        }
        // Unlike the first test, this one passes AppCredentials naming the front's URL, and the
        // WebView then loads that same URL. The call therefore comes from the page the credentials
        // name.
        val api = JsNativeApi(activity, MainScope(), null, null, account, null, null, null, null,
            JsAppLifecycle(DefaultWebPageLoadingListener()), webView, null, null, null,
            app.core.AppCredentials("https://front.example/", null), null, null, null, null, null, null, null)
        webView.loadUrl("https://front.example/")

        // Enters through call, as the page does, with the full method name, request id "6" and an
        // empty JSON array of params.
        api.call("pridetia.private.portalAuth.logout", "6", "[]")
        // Waits up to 200 rounds of 10 ms, about two seconds, and idles the main looper each
        // round, because the reply arrives asynchronously.
        for (i in 0 until 200) {
            if (shadowOf(webView).lastEvaluatedJavascript != null) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }

        // Success resolves with a null payload and error flag false.
        assertEquals("window.__pridetia.resolve(\"pridetia.private.portalAuth.logout\",\"6\",null,false)",
            shadowOf(webView).lastEvaluatedJavascript)
    }
}
