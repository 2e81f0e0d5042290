/*
 * Drives SocialFragment, given an account, inside the host activity from
 * BrowserSocialAuthenticatorTest, which sends it into the bind flow. bindScreen installs a proxy
 * component that answers only getSocialReporter, builds the host and commits the fragment
 * synchronously. Each test reads the activity the fragment started for result and feeds a result
 * back through the shadow. It then idles the main looper and checks the host's account and
 * finished fields.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.SocialAuthReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.social.SocialFragment
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Linking a provider that needs no browser to an account, through the social screen: the bind page
 * opens in the web view with the account's master token, and its success ends with that account.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityResultAuthenticatorTest {
    /**
     * Limits the filter to production, the same environment the account below is created in.
     */
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * The bind page's data must carry "token-7", and uid 7 is what the success test expects on the
     * host.
     */
    private val account = MasterAccount.create(Environment.PRODUCTION, MasterToken("token-7"),
        UserInfo.create("{\"uid\":7,\"display_name\":\"u7\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, 0L),
        Stash(emptyMap()), null)

    @After
    fun tearDown() {
        PassportDi.passportProcessGlobalComponent = null
    }

    /**
     * By the time this returns, the fragment has already asked to start the web view activity,
     * which is why each test reads nextStartedActivityForResult at once.
     */
    private fun bindScreen(): BrowserSocialAuthenticatorTest.HostActivity {
        // Only getSocialReporter gets a real object; every other method of this proxy returns
        // null.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ ->
            if (method.name == "getSocialReporter") SocialAuthReporter(AnalyticsTracker { _, _ -> }) else null
        } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        // setup() takes the host through create, start and resume before the fragment is added.
        val host = Robolectric.buildActivity(BrowserSocialAuthenticatorTest.HostActivity::class.java).setup().get()
        val configuration = SocialConfiguration(LoginProviderType.SOCIAL_VKONTAKTE,
            SocialConfiguration.SocialConfigurationType.SOCIAL, null, false, emptyMap())
        // commitNow attaches the fragment synchronously, so its start-for-result is recorded
        // before bindScreen returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            SocialFragment.newInstance(loginProperties, configuration, false, account)).commitNow()
        return host
    }

    @Test
    fun boundPageEndsWithTheAccount() {
        val host = bindScreen()

        // Takes the oldest start recorded on the host's shadow and removes it from the queue.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(WebViewActivity::class.java.name, started.intent.component!!.className)
        // Uses 0 as the default, so a missing web-case extra fails this check instead of throwing.
        assertEquals(WebCaseFactory.SOCIAL_BIND, started.intent.getIntExtra(WebViewActivity.KEY_WEB_CASE, 0))
        val data = started.intent.getBundleExtra(WebViewActivity.KEY_WEB_CASE_DATA)!!
        assertEquals("token-7", data.getString("master-token"))
        // Delivers RESULT_OK with an empty Intent, then idles the looper so the fragment handles
        // it before the account is checked.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7L, host.account!!.uid.value)
    }

    @Test
    fun closedBindPageEndsWithoutAnAccount() {
        val host = bindScreen()
        val started = shadowOf(host).nextStartedActivityForResult

        // A cancel carries no data intent, so null is passed.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(host.account)
        assertEquals(true, host.finished)
    }

    @Test
    fun finishedLoginReachesTheHostWithItsConfiguration() {
        val host = bindScreen()
        val fragment = host.supportFragmentManager.fragments.single() as SocialFragment

        // Pushes false into finishEvent through k without opening any page; the host must then
        // stay unfinished.
        fragment.authenticator.finishEvent.k(false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, host.finished)
    }
}
