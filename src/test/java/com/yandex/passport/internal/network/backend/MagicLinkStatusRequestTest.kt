/*
 * Polls the magic-link status of a track through MagicLinkStatusRequest against the test account
 * backend. The request is built from an OkHttp use case, a reporter whose tracker ignores events,
 * and a factory that points every environment at the backend's base URL. The order of steps
 * matters. Opening the link before it was sent leaves the status unconfirmed. Only after a raw
 * POST to the send endpoint does a second open make fetchStatus report it confirmed.
 */
package com.yandex.passport.internal.network.backend

import backendstub.AccountBackend
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account pulling's poll: the track's magic link reads as confirmed once the user has opened it. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkStatusRequestTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun linkIsConfirmedOnlyAfterItWasSentAndOpened() {
        val baseUrl = backend.start()
        // An account and a track carrying its login are set up first. The status is then read for
        // that track id.
        backend.addAccount("ivan", "secret")
        val trackId = backend.newTrack()
        backend.track(trackId).login = "ivan"
        val dispatchers = CoroutineDispatchers()
        val request = MagicLinkStatusRequest(
            dispatchers, OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient())), AuthReporterImpl(AnalyticsTracker { _, _ -> }),
            MagicLinkStatusRequest.ResultTransformer(),
            MagicLinkStatusRequest.RequestFactory(BaseUrlRequestFactory(RegistrationRequestsTest.FixedUrl(baseUrl)),
                CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())),
        )
        // This open comes before any send, so it must not count; the assertion below expects false
        // here.
        backend.openMagicLink(trackId)
        assertFalse(request.fetchStatus(Environment.PRODUCTION, trackId).magicLinkConfirmed)

        // Sends the link with a plain OkHttp POST, outside the request under test. execute runs
        // synchronously, and close releases the unread response.
        OkHttpClient().newCall(okhttp3.Request.Builder().url("$baseUrl/1/bundle/mobile/magic_link/send/")
            .post(okhttp3.FormBody.Builder().add("track_id", trackId).build()).build()).execute().close()
        // The same open as before, now after a send. This is the one order that leads to
        // confirmation.
        backend.openMagicLink(trackId)

        assertTrue(request.fetchStatus(Environment.PRODUCTION, trackId).magicLinkConfirmed)
    }
}
