/*
 * Calls DeviceAuthorizationHelper.sendAuthToTrack directly to check both outcomes. A uid with no
 * stored account fails with AccountNotFoundException and leaves the track unsigned, while the
 * stored account's uid signs the same track in. The account comes from a real password sign-in and
 * is saved in the Android account manager, where AccountsRetriever finds it. sendAuthToTrack
 * returns a Result, so the failure is read through exceptionOrNull instead of being caught.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.internal.storage.datastore.TestDataStores
import backendstub.AccountBackend
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.stash.Stash
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A signed-in account on this device authorizes another device's track (the QR sign-in). */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthorizationHelperTest {
    private val backend = AccountBackend()
    private val client = OkHttpClient()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun storedAccountSignsTheTrackInAndAnUnknownUidDoesNot() = runBlocking {
        val baseUrl = backend.start()
        backend.addAccount("ivan", "secret")
        val body = client.newCall(Request.Builder().url("$baseUrl/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute().use { it.body!!.string() }
        val masterToken = JSONObject(body).getString("x_token")
        // The master token and UserInfo come from the same sign-in body, so account.uid is the uid
        // the backend knows.
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(masterToken), UserInfo.create(body, null, 0), Stash(emptyMap()), null)
        val accountManager = AndroidAccountManagerHelper(RuntimeEnvironment.getApplication())
        // Must come before the helper is used, because AccountsRetriever reads accounts through
        // this same accountManager.
        accountManager.save(account.settings)

        val dispatchers = CoroutineDispatchers()
        val okHttp = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
        val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
        val urls = BaseUrlRequestFactory(RegistrationRequestsTest.FixedUrl(baseUrl))
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        // Client id and secret for PRODUCTION, passed to the GetDeviceCodeRequest factory.
        val credentials = Credentials(properties)
        val helper = DeviceAuthorizationHelper(
            ClientChooser(client, RegistrationRequestsTest.FixedUrl(baseUrl), properties), AccountsRetriever(accountManager),
            SendAuthToTrackRequest(dispatchers, okHttp, reporter, SendAuthToTrackRequest.RequestFactory(urls, query), TestDataStores.tombstones()),
            GetDeviceCodeRequest(dispatchers, okHttp, reporter, GetDeviceCodeRequest.ResponseTransformer(),
                GetDeviceCodeRequest.ResultTransformer(AnalyticsTracker { _, _ -> }), GetDeviceCodeRequest.RequestFactory(urls, query, credentials)),
        )

        val trackId = backend.newTrack()
        // The test relies on uid 1 in PRODUCTION not being the stored account's uid.
        val unknown = helper.sendAuthToTrack(Uid.Factory.from(Environment.PRODUCTION, 1), trackId, null)
        assertTrue(unknown.exceptionOrNull() is AccountNotFoundException)
        // A null login shows the failed call did not sign the track in.
        assertNull(backend.track(trackId).login)
        // The same track is reused, so the earlier failure must have left it open for the real
        // account.
        assertTrue(helper.sendAuthToTrack(account.uid, trackId, null).isSuccess)
        assertEquals("ivan", backend.track(trackId).login)
    }
}
