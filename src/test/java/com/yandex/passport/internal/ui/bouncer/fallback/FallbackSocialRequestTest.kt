/*
 * Checks what the bouncer does with a social-login event. It first sets the web flow off through
 * an experiments override, opens the bouncer with no stored accounts, and confirms that the first
 * wizard intent carries no social configuration. It then emits SocialConfigAuth into the bouncer
 * model and polls until a second wizard intent appears, carrying the provider's configuration.
 * Opening that intent with `open` must show the social fragment and start the browser activity.
 * `open` puts a reflection-proxy graph into the static PassportDi field, and `tearDown` clears it
 * after every test.
 */
package com.yandex.passport.internal.ui.bouncer.fallback

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.SocialAuthReporter
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioDesign
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.ui.social.SocialFragment
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The web flow's social-login command: the bouncer falls back to the wizard opened on the provider's login. */
@RunWith(RobolectricTestRunner::class)
class FallbackSocialRequestTest {
    /**
     * Application context shared by the preference override and by the router that `open` builds.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // `open` writes a proxy graph into a static field, so it is reset here to keep it from
        // reaching later tests run in the same process.
        PassportDi.passportProcessGlobalComponent = null
    }

    @Test
    fun theWebFlowsSocialRequestOpensTheWizardOnTheProvidersLogin() {
        // The web flow off: the bouncer without accounts falls back to the wizard at once.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("feature_sloth", "0").commit()
        // `commit` writes the override synchronously, so it is already stored when the bouncer
        // opens on an empty account store with the default request.
        val bouncer = BouncerActivityTest.open(AccountsSaverTest(), BouncerActivityTest.request())
        // Taking the next started activity removes it from the shadow's queue, so the poll below
        // can only see an activity started after this one.
        val plain = shadowOf(bouncer).nextStartedActivityForResult.intent
        // Baseline: before any social event, the wizard intent has no social configuration extra.
        assertNull(plain.getParcelableExtra<SocialConfiguration>(ZentavioActivity.KEY_SOCIAL_CONFIGURATION))

        // What the web flow's social-login command sends to the bouncer.
        assertTrue(bouncer.viewModel.loginModelComponent.model.events.events.tryEmit(BouncerEvent.SocialConfigAuth("vk")))
        // Stays null until the bouncer has started the next activity.
        var wizard: Intent? = null
        // The wait is capped at 10 000 ms, so a missing start fails at the `!!` below instead of
        // hanging. With 20 ms pauses that allows roughly 500 passes.
        val deadline = System.currentTimeMillis() + 10_000
        // The event is handled asynchronously, so each pass runs the posted main-looper work and
        // then checks for a new started activity.
        while (wizard == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The safe call yields null while nothing new has been started.
            wizard = shadowOf(bouncer).nextStartedActivityForResult?.intent
            // The pause gives work on other threads time to finish before the next idle.
            if (wizard == null) Thread.sleep(20)
        }
        // If the deadline passed without a start, `wizard!!` throws and the test fails here.
        assertEquals(ZentavioActivity::class.java.name, wizard!!.component!!.className)
        // The expected value comes from the same factory with the provider type and null. The
        // assertion therefore compares the whole parcelable configuration, not just the provider.
        assertEquals(SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_VKONTAKTE, null),
            wizard.getParcelableExtra<SocialConfiguration>(ZentavioActivity.KEY_SOCIAL_CONFIGURATION))

        // The wizard opens on the social step, which sends the provider's page to the browser.
        val opened = open(wizard)
        // The tag lookup shows the wizard's first screen is the social step.
        assertNotNull(opened.supportFragmentManager.findFragmentByTag(SocialFragment.TAG))
        // The social step's first act is starting the browser activity for a result.
        val browser = shadowOf(opened).nextStartedActivityForResult.intent
        assertEquals(SocialBrowserActivity::class.java.name, browser.component!!.className)
        // The URL passed under KEY_URL must carry the event's provider code in its `provider`
        // query parameter.
        assertEquals("vk", browser.getParcelableExtra<Uri>(BrowserUtils.KEY_URL)!!.getQueryParameter("provider"))

        // The provider's login ends without an account: no step stands before it, so the wizard closes.
        val social = opened.supportFragmentManager.findFragmentByTag(SocialFragment.TAG) as SocialFragment
        // The fragment's authenticator is reached directly, so no browser result has to be
        // delivered to reach the end of the provider's login.
        social.authenticator.finishEvent.k(false)
        // Runs the work posted by the previous call before `isFinishing` is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(opened.isFinishing)
    }

    /**
     * Builds and starts the wizard from the given intent over a stubbed process graph. Analytics
     * trackers drop every event, the URL dispatcher is a proxy, and the client chooser is real but
     * built with placeholder credentials. The activity has been set up and the main looper idled
     * before it is returned.
     */
    private fun open(intent: Intent): ZentavioActivity {
        val events = EventReporter2(AnalyticsTracker { _, _ -> })
        val stateful = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
        // Every dispatcher method that returns String answers with the same fixed base URL. Every
        // other method returns null.
        val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) "https://passport.example.org" else null
        } as BaseUrlDispatcher
        // A real ClientChooser over a fresh OkHttpClient, with production environment and
        // placeholder credentials.
        val chooser = ClientChooser(OkHttpClient(), urls,
            AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build())
        // Called with the dependencies the activity supplies. It builds a real router from them
        // and a component proxy that answers only three getters by name; any other component
        // method returns null.
        val zentavio = { dependencies: ZentavioDependencies ->
            val router = ZentavioRouter(context, dependencies.commonViewModel, null, dependencies.loginProperties, stateful,
                dependencies.accountsRetriever, events, null)
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
                when (method.name) {
                    "getZentavioRouter" -> router
                    "getFrozenExperiments" -> dependencies.frozenExperiments
                    "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                    else -> null
                }
            } as ZentavioComponent
        }
        // Maps PassportProcessGlobalComponent method names to answers. `createZentavioComponent`
        // takes its dependencies as the first argument, and the two analytics reporters are shared
        // with the router.
        val graph = mapOf<String, (Array<Any?>?) -> Any?>(
            "createZentavioComponent" to { args -> zentavio(args!![0] as ZentavioDependencies) },
            "getStatefulReporter" to { _ -> stateful },
            "getEventReporter" to { _ -> events },
            "getClientChooser" to { _ -> chooser },
            "getSocialReporter" to { _ -> SocialAuthReporter(AnalyticsTracker { _, _ -> }) },
        )
        // A method missing from the map returns null through `?.invoke`. The graph is installed
        // before the activity is built, so it is in place when the activity starts.
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args -> graph[method.name]?.invoke(args) } as PassportProcessGlobalComponent
        // `setup` drives the activity through create, start and resume. The idle then runs posted
        // work, so the social fragment is attached before the activity is returned.
        val wizard = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return wizard
    }
}
