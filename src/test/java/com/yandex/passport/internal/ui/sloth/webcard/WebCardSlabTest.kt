/*
 * Tests the web card in three ways. First, it builds the card through the graph's factories and
 * checks that the card's sloth slab loads the flow's page from a local AccountBackend. Second, it
 * parses results through the card activity's ResultContract. Third, it computes the height
 * interpolation behind the card's animation. The backend starts when the test instance is built
 * and stops after each test, and its base URL feeds both the page address and Pages. webCard
 * builds the slab in order: SlothDependenciesFactory, then WebCardSlabFactory with an
 * ActivityFinisher, then ActivityWishFactory. The sloth itself is built separately from
 * dependencies() and is joined to the slab only through bindData.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backendstub.AccountBackend
import com.yandex.passport.common.account.AccountInfoProvider
import com.yandex.passport.common.account.Environment
import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.value.Uuid
import com.yandex.passport.internal.account.AccountComponentProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.ActivityWishFactory
import com.yandex.passport.internal.core.announcing.ProvidingFactory
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.report.WebCardSlabFactory
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.SlothUiModule
import com.yandex.passport.internal.ui.sloth.ActivityFinisher
import com.yandex.passport.internal.ui.sloth.OrientationLocker
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.util.DebugInfoUtil
import com.yandex.passport.sloth.SlothAnalyticsEvent
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.Theme
import com.yandex.passport.sloth.dependencies.BaseUrlProvider
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate
import com.yandex.passport.sloth.dependencies.SlothDependencies2
import com.yandex.passport.sloth.dependencies.SlothEventReporter
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.dependencies.SlothUrlProvider
import com.yandex.passport.sloth.dependencies.SlothWebParamsProvider
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import javax.inject.Provider

/** The web card: the graph's factories build the card around the sloth slab, which opens the flow's page from the server. */
@RunWith(RobolectricTestRunner::class)
class WebCardSlabTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own server.
     */
    private val backend = AccountBackend()
    /**
     * start() returns the base URL that the page address, Pages and the card's requests are all
     * built on.
     */
    private val url = backend.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theCardOpensTheFlowsPageFromTheServer() {
        // setupActivity brings the activity to the resumed state before the card's view is
        // attached.
        val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
        val card = webCard(activity)
        activity.setContentView(card.root)
        // The page lives on the local server, so the web view's load can be compared with this
        // exact string.
        val page = "${url}am/card"
        // An empty performer list means the page's commands have no performers; this test only
        // checks the load.
        val sloth = SlothComponent(dependencies(), SlothParams(Destination.BearDestination(page, Theme.LIGHT),
            Environment.TESTING, null, CommonProperties(emptyMap())), SlothPerformConfiguration(emptyList())).rootProvider.get()

        // The card's slab provider holds a SlothSlab as its view-model value. The cast fails if
        // the factory built any other slab.
        val slab = card.slabProvider.viewModel.value as SlothSlab
        // Started on the main dispatcher, so the sloth's work runs as the main looper is drained
        // below.
        sloth.start(Dispatchers.Main)
        // The sloth's interactor is handed to the slab before bind() is called.
        slab.bindData(SlothUiData(sloth.interactor))
        slab.bind()
        // Runs everything queued on the main looper, so the page load happens before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // The shadow web view records the last URL it was asked to load, and that URL must be the
        // destination page unchanged.
        assertEquals(page, shadowOf(slab.uiController.ui.webView).lastLoadedUrl)
    }

    @Test
    fun aResultWithoutItsPurposeEndsTheCardWithTheError() {
        // The contract is used directly, with no activity involved.
        val contract = WebCardSlothActivity.ResultContract()
        // The extras carry a result URL but no purpose entry.
        val noPurpose = Intent().putExtras(Bundle().apply { putString("passport-result-url", "https://passport.test/x") })

        // Result code 42 with purpose missing becomes a FailedWithExceptionAction, not a success.
        // The cast fails for any other action.
        val failed = contract.parseResult(42, noPurpose) as WebCardAction.FailedWithExceptionAction
        assertEquals("Internal error: Required response data is missing: Purpose", failed.throwable.message)
        // A cancelled result with no data maps to the EmptyAction singleton.
        assertEquals(WebCardAction.EmptyAction.INSTANCE, contract.parseResult(Activity.RESULT_CANCELED, null))
        // Any other code with null data is also a failure.
        assertTrue(contract.parseResult(7, null) is WebCardAction.FailedWithExceptionAction)
    }

    @Test
    fun theCardsHeightFollowsTheAnimationBothWays() {
        // The height moves linearly from the range's first value to its last: 100 + (300 − 100) ×
        // 0.25 = 150.
        assertEquals(150, WebCardSlab.interpolateHeight(IntRange(100, 300), 0.25f))
        // A reversed range runs downward: 300 + (100 − 300) × 0.25 = 250.
        assertEquals(250, WebCardSlab.interpolateHeight(IntRange(300, 100), 0.25f))
        // A fraction of 1 gives the range's last value, here 100.
        assertEquals(100, WebCardSlab.interpolateHeight(IntRange(300, 100), 1f))
    }

    /** What the graph's web-card component does for its getUi(). */
    private fun webCard(activity: Activity): WebCardSlab {
        // The application context backs everything that does not need the activity.
        val context = RuntimeEnvironment.getApplication()
        val activityProvider = Provider<Activity> { activity }
        val scopes = Provider { ActivityDispatchersImpl(CoroutineDispatchers()) }
        val accounts = AndroidAccountManagerHelper(context)
        // DebugInfoUtil is built from analytics, account access and experiments storage, each with
        // fixed identifiers.
        val debugInfo = DebugInfoUtil(context, AnalyticsHelper(context, { AnalyticalIdentifiers("device-1", null) }, null, null),
            accounts, AccountsRetriever(accounts), ExperimentsStorage(TimeUtils(), context.getSharedPreferences("experiments", 0), ExcluderHolder(RestrictionContext("client"))))
        // The string repository and the network status come from the graph's own factories and are
        // cast to the types SlothDependenciesFactory takes.
        val factory = SlothDependenciesFactory(activity, ProvidingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10).get() as com.yandex.passport.internal.ui.sloth.SlothStringRepository,
            scopes.get(), OrientationLocker(ActivityOrientationController(activity)), DebugInfoDelegate(debugInfo),
            AccountComponentProvider(activityProvider, scopes, 10).get() as com.yandex.passport.internal.ui.bouncer.model.NetworkStatus)
        // Pairs the sloth factory with a finisher bound to this activity.
        val dependencies = WebCardSlabFactory(Provider { factory }, Provider { ActivityFinisher(activity) }, 5)
        // The result is cast to WebCardSlab, the type the test attaches and inspects.
        return ActivityWishFactory(activityProvider, dependencies, 7).get() as WebCardSlab
    }

    /**
     * Inert collaborators: account fetch fails, the reporters drop everything and no UUID is
     * given. Only Pages points at the local server.
     */
    private fun dependencies() = SlothDependencies2(
        RuntimeEnvironment.getApplication(), CoroutineDispatchers(), object : SlothAuthDelegate {
            override suspend fun fetchAccount(slothCookie: SlothCookie, str: String): Result<AccountInfoProvider> = Result.failure(IllegalStateException())
        },
        NoUrls, Pages(url), { false }, SlothFlags(false, emptyList(), null),
        object : SlothEventReporter {
            override fun reportError(throwable: Throwable) = Unit
            override fun reportEvent(str: String, map: Map<String, String>) = Unit
            override fun reportResult(event: SlothAnalyticsEvent) = Unit
        },
        { Locale.US },
        object : SlothWebParamsProvider {
            override suspend fun getUuid(): Uuid? = null
            override suspend fun logEvent(): Map<String, String> = emptyMap()
        },
    )

    private class Pages(private val base: String) : BaseUrlProvider {
        override fun getUserIdUrl(environment: Environment) = "${base}id"
        override fun getAuthorizationUrl(environment: Environment, suffix: String) = "${base}auth$suffix"
        override fun getBaseUrl(environment: Environment) = base.trimEnd('/')
    }

    /**
     * Every session URL request fails with the message no session, so the card gets its page only
     * from the destination.
     */
    private object NoUrls : SlothUrlProvider {
        private fun none(): Result<Url> = Result.failure(IllegalStateException("no session"))
        override suspend fun getAuthorizationUrl(environment: EnvironmentHolder, locale: Locale, returnUrl: String) = none()
        override suspend fun getAuthCodeUrl(scope: String, environment: EnvironmentHolder) = none()
        override suspend fun getAuthSdkUrl(authSdkDestination: Destination.AuthSdkDestination) = none()
        override suspend fun getAuthQrUrl(url: String, environment: EnvironmentHolder) = none()
        override suspend fun getUserMenuUrl(environment: Environment, returnUrl: String) = none()
    }
}
