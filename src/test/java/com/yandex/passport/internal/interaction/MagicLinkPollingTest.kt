/*
 * Runs the magic-link polling of AccountPullingInteraction against an AccountBackend started by
 * the test, with MagicLinkStatusRequest sent over real OkHttp. Each test starts fetch on a
 * background task and hands that task to the interaction as pullingCanceller. Every reported
 * AuthError is collected in a blocking queue. A test passes when exactly one error with the
 * expected code arrives and no second one follows within 2.5 seconds, which shows the polling
 * stopped. The backend starts when the class is built and stops after each test.
 */
package com.yandex.passport.internal.interaction

import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.legacy.async.AbstractTask
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The magic-link polling against the stand-in backend: the track's own expiry ends it, and a failure that is no network error is reported once. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkPollingTest {
    private val backend = AccountBackend()
    /**
     * Started in a field initializer, so the backend is running before the field below reads its
     * URL.
     */
    private val url = backend.start()
    /**
     * The proxy answers every BaseUrlDispatcher method that returns String with the backend's URL,
     * and any other method with null.
     */
    private val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseUrlDispatcher::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) url else null
    } as BaseUrlDispatcher
    private val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
        override fun getKey() = "app-id"
        override fun getSecret() = "1.0"
    })
    private val dispatchers = CoroutineDispatchers()
    private val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    /**
     * The error callback fills this queue. Polling with a timeout lets the test either wait for a
     * report or see that none came.
     */
    private val errors = LinkedBlockingQueue<AuthError>()
    /**
     * The second of the three callbacks puts each reported error on the queue; the other two
     * ignore what they get.
     */
    private val interaction = AccountPullingInteraction(
        MagicLinkStatusRequest(dispatchers, http, AuthReporterImpl(AnalyticsTracker { _, _ -> }), MagicLinkStatusRequest.ResultTransformer(),
            MagicLinkStatusRequest.RequestFactory(BaseUrlRequestFactory(urls), query)),
        unused(), TimeUtils(), ZentavioErrors(), { _, _ -> }, { _, error -> errors.put(error) }, { _ -> })

    @After
    fun tearDown() = backend.stop()

    /**
     * pollInterval and expiresIn are the last two arguments. Every other field except the track id
     * and the login is null or false.
     */
    private fun track(trackId: String, pollInterval: Int, expiresIn: Int) = ZentavioTrack(loginProperties, trackId, "maria@mail.example",
        null, null, null, null, false, null, null, null, null, null, pollInterval, expiresIn)

    @Test
    fun linkNotOpenedBeforeTheTrackExpiresEndsThePolling() {
        backend.addAccount("maria@mail.example", "secret")
        val trackId = backend.newTrack()
        // The backend's track knows the login and that a link was sent. The link is never opened,
        // so every poll finds it unopened.
        backend.track(trackId).login = "maria@mail.example"
        backend.track(trackId).magicLinkSent = true

        val task = AbstractTask.executeAsync { interaction.fetch(track(trackId, 1, 5)) }
        interaction.pullingCanceller = task
        // Gives the first poll time to start before the clock jumps.
        Thread.sleep(300)
        // Moves Robolectric's clock 10 seconds ahead, past the track's expiresIn of 5, so the next
        // expiry check finds the track expired.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))

        assertEquals("magic_link.expired", errors.poll(10, TimeUnit.SECONDS)!!.errorCode)
        // A null here means nothing else was reported within 2.5 seconds of the expiry error.
        assertNull(errors.poll(2500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun backendRefusalIsReportedOnceAndEndsThePolling() {
        // The backend knows no track with this id, so it refuses the first poll.
        interaction.pullingCanceller = AbstractTask.executeAsync { interaction.fetch(track("no-such-track", 1, 0)) }

        // The backend's refusal code arrives as the errorCode of the AuthError.
        assertEquals("track.invalid", errors.poll(10, TimeUnit.SECONDS)!!.errorCode)
        assertNull(errors.poll(2500, TimeUnit.MILLISECONDS))
    }

    /** A collaborator a poll that never sees the link opened doesn't call. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        // Reads the JVM's Unsafe singleton by reflection; the field is private, hence
        // isAccessible.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates a T without running any constructor, so all its fields keep
        // their default values; reified T supplies the class at runtime.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
