/*
 * Drives the global router activity under Robolectric for each road sign and checks that the web
 * screen it launches loads a page from the local account backend. setUp starts the backend,
 * registers and logs in one account in an AccountProcess, and makes that account current. Each
 * test builds a router intent and waits for the activity the router starts. It then opens that
 * activity and polls its view tree for a WebView's last loaded URL. Only the host and port of that
 * URL are compared with the backend's, so paths and queries are free to differ.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.AccountProcess
import backendstub.AccountBackend
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.properties.UserMenuProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity
import com.yandex.passport.internal.ui.router.RouterParams
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.sloth.command.data.AccountType
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.Theme
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.EnumSet

/** The web-flow screens the router opens in the account process, their pages served by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class WebFlowScreensTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own backend
     * here.
     */
    private val backend = AccountBackend()
    private lateinit var url: String
    private lateinit var process: AccountProcess
    private lateinit var ivan: com.yandex.passport.internal.entities.Uid

    @Before
    fun setUp() {
        // start() returns the base URL; the process and every assertion are pointed at it, so it
        // has to run before anything else.
        url = backend.start()
        backend.addAccount("ivan", "secret")
        process = AccountProcess(url)
        // Login only succeeds because the account was added to the backend on the line above.
        ivan = process.login("ivan", "secret")
        // Making ivan the current account lets the user-menu screen open signed in without asking
        // which account to use.
        process.facade.call(MethodCall.SetCurrentAccountMethod(AccountProcess.uidBundle(ivan)))
    }

    @After
    fun tearDown() {
        // The process is stopped before the backend, so it never calls a backend that has already
        // shut down.
        process.stop()
        backend.stop()
    }

    @Test
    fun userMenuOpensItsPageSignedInAsTheCurrentAccount() {
        // The user menu receives its properties under this extras key, with the light theme and
        // the production environment.
        val extras = Bundle().apply { putParcelable("passport-show-user-menu-properties", UserMenuProperties(ThemeMode.LIGHT, Environment.PRODUCTION)) }

        val page = openedPage(route(RouterParams.USER_MENU, extras), UserMenuActivity::class.java)

        assertEquals(page, Uri.parse(url).encodedAuthority, Uri.parse(page).encodedAuthority)
    }

    @Test
    fun standaloneWebFlowOpensTheLoginOrMenuPageOfItsParams() {
        val login = Destination.LoginDestination("ivan", SlothLoginProperties("test", false, false, false, null, Theme.LIGHT, EnumSet.of(AccountType.PORTAL)))
        // Both the login and the user-menu destinations go through the same SLOTH road sign, and
        // each must land on StandaloneSlothActivity.
        for (destination in listOf(login, Destination.UserMenuDestination(Theme.LIGHT))) {
            val params = SlothParams(destination, com.yandex.passport.common.account.Environment.PRODUCTION, null, CommonProperties(emptyMap()))

            val page = openedPage(route(RouterParams.SLOTH, params.toBundle()), StandaloneSlothActivity::class.java)

            assertEquals(page, Uri.parse(url).encodedAuthority, Uri.parse(page).encodedAuthority)
        }
        // The params are put straight onto a plain router intent without the road sign that
        // createIntent adds. The router must then finish without starting any screen.
        val signless = Intent(process.app, GlobalRouterActivity::class.java).putExtras(SlothParams(Destination.UserMenuDestination(Theme.LIGHT),
            com.yandex.passport.common.account.Environment.PRODUCTION, null, CommonProperties(emptyMap())).toBundle())
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, signless).setup().get()
        // await only polls; the assertTrue after it is what fails the test if the wait ran out.
        AccountProcess.await { router.isFinishing }
        assertTrue(router.isFinishing)
        assertNull(shadowOf(router).nextStartedActivityForResult)
    }

    @Test
    fun authSdkRequestOfACallingAppOpensTheConsentPageOfTheAccount() {
        // ivan's uid is passed as the selected account and "caller.app" as the calling package.
        val properties = AuthSdkProperties("client-1", listOf("login:info"), "token", BouncerActivityTest.request(), false, ivan, "caller.app", "fingerprint", null)
        // The SDK road sign leads to AuthSdkActivity, which is opened here from the router's
        // intent and in turn starts the consent screen.
        val authSdk = Robolectric.buildActivity(AuthSdkActivity::class.java,
            route(RouterParams.SDK, Bundle().apply { putParcelable("auth_sdk_properties", properties) })).setup().get()
        var consent: Intent? = null
        // Robolectric removes a started intent from its queue once it has been read, so the intent
        // is captured inside the poll. A second read would give null.
        AccountProcess.await { shadowOf(authSdk).nextStartedActivityForResult?.intent?.also { consent = it } != null }

        val page = openedPage(consent!!, AuthSdkSlothActivity::class.java)

        assertEquals(page, Uri.parse(url).encodedAuthority, Uri.parse(page).encodedAuthority)
    }

    /** The screen the router starts for the road sign. */
    private fun route(roadSign: RouterParams, extras: Bundle): Intent {
        // setup() runs create, start and resume, which is when the router begins routing.
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, GlobalRouterActivity.RouterIntents.createIntent(process.app, roadSign, extras)).setup().get()
        var started: Intent? = null
        // The intent is captured the moment it appears, because reading it takes it off the
        // started-activity queue.
        AccountProcess.await { shadowOf(router).nextStartedActivityForResult?.intent?.also { started = it } != null }
        // If the wait timed out, started is still null and !! throws.
        return started!!
    }

    /** Opens the started screen and gives the address its web page loaded. */
    private fun openedPage(intent: Intent, screen: Class<out Activity>): String {
        // The router must have picked the expected screen; otherwise the assertion reports both
        // class names.
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        var page: String? = null
        // The WebView may be added after setup, so the view tree is searched again on every poll
        // until a URL has been loaded.
        AccountProcess.await { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.also { page = it } != null }
        return page ?: error("no page loaded")
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree holds none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
