/*
 * End-to-end tests of the web login flow against a stub AccountBackend, driven through a
 * CallingApp. open sends a login intent from the public factory and, when asked, taps the
 * chooser's add-account row. It then waits for a WebView with the nativeAMAndroid bridge and sends
 * it the ready message. finish sets the session cookie, feeds the finish address to the WebView's
 * client and parses the result the app received. The tests cover a login, a registration, and
 * refused, failed and cancelled finishes.
 */
package com.yandex.passport.internal.ui.bouncer

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import backendstub.AccountBackend
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.PassportFactory
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.CallingApp
import com.yandex.passport.sloth.ui.SlothJsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A calling app's login request with the flags at their defaults opens the web flow; the page's part is played on the
 * bridge its screen registered and the WebView's client, and the flow ends on the page's finish address.
 */
@RunWith(RobolectricTestRunner::class)
class WebFlowLoginTest {
    /**
     * The app is built over this backend, so the accounts, sessions and tracks the tests create
     * are the ones the flow sees.
     */
    private val backend = AccountBackend()
    private val app = CallingApp(backend, nativeWizard = false)

    /**
     * The app is closed after every test so no state carries over into the next.
     */
    @After
    fun tearDown() = app.close()

    /** The web flow's page (reached through the chooser's "add account" when an account is on the device), loaded and told by the page that it is ready. */
    private fun open(registration: Boolean = false, fromChooser: Boolean = false): WebView {
        val properties = LoginProperties.Builder().setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build())
            .apply { isRegistrationOnlyRequired = registration }.build()
        // With fromChooser set, the block clicks the parent of the add-new title and yields null
        // while that title is absent. Otherwise it yields true at once.
        app.start(PassportFactory.create(app.application).createLoginIntent(app.application, properties)) {
            if (fromChooser) app.view<View>(R.id.passport_roundabout_add_new_title)?.let { (it.parent as View).performClick() } else true
        }
        // A WebView is accepted only once it has the bridge, because the ready message below is
        // sent through that bridge.
        val web = app.await { webView(it.window.decorView)?.takeIf { web -> shadowOf(web).getJavascriptInterface("nativeAMAndroid") != null } }
        (shadowOf(web).getJavascriptInterface("nativeAMAndroid") as SlothJsApi.WebAmJsInterface)
            .request("{\"version\":1,\"message\":\"ready\",\"requestId\":\"r1\",\"data\":{\"status\":\"ok\"}}")
        return web
    }

    /** The page holds the web session [session] (its cookie on the web-AM host) and goes to its finish address. */
    private fun finish(web: WebView, session: String, query: String): LoginResult {
        // The cookie is set before the finish address is fed in. In the error tests the value
        // "no-such-session" is one the backend never issued.
        CookieManager.getInstance().setCookie(app.backendUrl, "Session_id=$session")
        val finish = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${app.backendUrl}/am/finish?$query")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must take over the finish address by returning true rather than letting the
        // WebView load it. The result code must already be set, otherwise !! throws.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, finish))
        return LoginResult.LoginResultParser.fromIntent(app.awaitResult(), app.resultCode!!)
    }

    /**
     * A depth-first search returns the first WebView it finds in child order, or null if there is
     * none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aLoginOnThePageEndsWithTheAccountOfItsSession() {
        // olga's login runs first, so by petr's turn an account is on the device and his request
        // goes through the chooser.
        for (login in listOf("olga", "petr")) {
            val uid = backend.addAccount(login, "secret").uid

            // Each login gets a new session and a new track id.
            val result = finish(open(fromChooser = login == "petr"), backend.newSession(login), "status=ok&track_id=${backend.newTrack()}")

            assertEquals(uid, (result as LoginResult.LoggedInResult).uid.value)
        }
    }

    @Test
    fun aRegistrationOnThePageEndsWithTheNewAccount() {
        val web = open(registration = true)
        // The page registered the account and signed it in on the web.
        val uid = backend.addAccount("maria", "pa55word").uid

        // The finish carries no track id, and the login action is expected to be REGISTRATION.
        val result = finish(web, backend.newSession("maria"), "status=ok") as LoginResult.LoggedInResult

        assertEquals(uid, result.uid.value)
        assertEquals("REGISTRATION", com.yandex.passport.api.PassportEnumUtils.toLoginActionNameOrNull(result.loginAction))
    }

    @Test
    fun aSessionTheBackendRefusesOrAFinishWithAnErrorEndsWithThatErrorAndACancelledOneAsCancelled() {
        // An unknown session produces the error "sessionid.invalid".
        val refused = finish(open(), "no-such-session", "status=ok") as LoginResult.FailedResult
        assertEquals(listOf("sessionid.invalid"), (refused.throwable as PassportHostProcessedException).errors)

        // status=error passes its error value through as the single error.
        val failed = finish(open(), "no-such-session", "status=error&error=account.disabled") as LoginResult.FailedResult
        assertEquals(listOf("account.disabled"), (failed.throwable as PassportHostProcessedException).errors)

        // status=cancel produces the cancelled singleton even though an error value is also
        // present.
        assertSame(LoginResult.CancelledResult.INSTANCE, finish(open(), "no-such-session", "status=cancel&error=access_denied"))
    }
}
