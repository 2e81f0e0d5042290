/*
 * Runs ExperimentsFetcher end to end against an AccountBackend started by the test. The
 * experiments request is built over real OkHttp and sent to the backend's URL. Its answer is
 * parsed by ExperimentsParser and saved through ExperimentsStorage into the "experiments"
 * preferences. The backend holds one experiment set keyed by device id, and the identifiers
 * provider reports that same id, so the stored value shows the request carried the device's id.
 * The backend is stopped after each test.
 */
package com.yandex.passport.internal.flags.experiments

import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.analytics.IdentifiersProvider
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest
import com.yandex.passport.internal.report.reporters.ErrorReporter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The device's experiments come from the stand-in backend and are stored for the flags. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsFetcherTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun experimentsOfTheDeviceAreFetchedAndStored() = runBlocking {
        val url = backend.start()
        // This device id must match the one the IdentifiersProvider returns below; the backend
        // answers with this JSON for that id.
        backend.addExperiment("device-1", "{\"social_registration\": \"1\"}")
        val context = RuntimeEnvironment.getApplication()
        // A dynamic proxy answers every BaseUrlDispatcher call with the backend's URL. Whichever
        // base URL the request factory asks for therefore points at this backend.
        val urls = Proxy.newProxyInstance(BaseUrlDispatcher::class.java.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, _, _ -> url } as BaseUrlDispatcher
        val app = object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        // Supplies the same device id the experiment was registered under; the second identifier
        // is null.
        val identifiers = IdentifiersProvider { AnalyticalIdentifiers("device-1", null) }
        val dispatchers = CoroutineDispatchers()
        val request = ExperimentsRequest(dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            AuthReporterImpl(AnalyticsTracker(null)), ExperimentsRequest.ExperimentsResponseTransformer(),
            ExperimentsRequest.ExperimentsRequestFactory(BaseUrlRequestFactory(urls), AnalyticsHelper(context, identifiers, null, null), app))
        val preferences = context.getSharedPreferences("experiments", 0)
        val storage = ExperimentsStorage(TimeUtils(), preferences, ExcluderHolder(RestrictionContext("client")))
        // AccountsSaverTest supplies the event reporter and flags the ErrorReporter needs. The
        // same reporter then serves both the parser and the fetcher.
        val store = AccountsSaverTest()
        val reporter = ErrorReporter(store.eventReporter(), ReportingFeature(store.flags()))

        // The call sits inside runBlocking, so the test waits for the request and the save to
        // finish before asserting.
        ExperimentsFetcher(request, storage, ExperimentsParser(reporter), reporter, identifiers).fetch(Environment.PRODUCTION)

        // The raw string from the backend's JSON lands in preferences under the experiment's own
        // key.
        assertEquals("1", preferences.getString("social_registration", null))
    }
}
