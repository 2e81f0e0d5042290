/*
 * Checks that DeviceAuthPerformer, given a SendAuthToTrack MethodCall read from a Bundle, signs
 * another device's track in with an account stored on this device. The account is built from the
 * password sign-in response: its x_token becomes the MasterToken, and the same body is parsed into
 * UserInfo. Its settings are saved through AndroidAccountManagerHelper on the Robolectric
 * application, where AccountsRetriever can find them. The performer gets everything through a
 * DeviceAuthorizationHelper whose requests all point at the backend's base URL. After perform, the
 * login recorded on the backend track is the only result checked.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.internal.storage.datastore.TestDataStores
import android.os.Bundle
import backendstub.AccountBackend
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
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.ExtraMethod
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.methods.PassportUidMethod
import com.yandex.passport.internal.methods.TrackIdStringMethod
import com.yandex.passport.internal.methods.performer.DeviceAuthPerformer
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.stash.Stash
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SendAuthToTrack call, read from its bundle, signs another device's track in with the stored account. */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthPerformerTest {
    private val backend = AccountBackend()
    private val client = OkHttpClient()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sendAuthToTrackCallSignsTheTrackIn() {
        val baseUrl = backend.start()
        backend.addAccount("ivan", "secret")
        val body = client.newCall(Request.Builder().url("$baseUrl/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute().use { it.body!!.string() }
        // One sign-in body is used twice, for the master token and for UserInfo, so the account's
        // uid and login match the backend account.
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(JSONObject(body).getString("x_token")), UserInfo.create(body, null, 0), Stash(emptyMap()), null)
        val accountManager = AndroidAccountManagerHelper(RuntimeEnvironment.getApplication())
        // This must happen before perform, since the helper finds the account through
        // AccountsRetriever over this same accountManager.
        accountManager.save(account.settings)
        val dispatchers = CoroutineDispatchers()
        val okHttp = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, client))
        // The tracker's lambda ignores every event, so analytics have no effect on this test.
        val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
        val urls = BaseUrlRequestFactory(RegistrationRequestsTest.FixedUrl(baseUrl))
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        // ClientChooser and every request share the fixed base URL, so all backend traffic goes to
        // the started backend.
        val performer = DeviceAuthPerformer(DeviceAuthorizationHelper(
            ClientChooser(client, RegistrationRequestsTest.FixedUrl(baseUrl), properties), AccountsRetriever(accountManager),
            SendAuthToTrackRequest(dispatchers, okHttp, reporter, SendAuthToTrackRequest.RequestFactory(urls, query), TestDataStores.tombstones()),
            GetDeviceCodeRequest(dispatchers, okHttp, reporter, GetDeviceCodeRequest.ResponseTransformer(),
                GetDeviceCodeRequest.ResultTransformer(AnalyticsTracker { _, _ -> }), GetDeviceCodeRequest.RequestFactory(urls, query, Credentials(properties))),
        ))
        val trackId = backend.newTrack()
        // The uid, the track id and an empty JSON object of extras are each written by their
        // method's writeToBundle, so SendAuthToTrackMethod reads them back under the keys it
        // expects.
        val call = Bundle()
        PassportUidMethod.INSTANCE.writeToBundle(call, account.uid)
        TrackIdStringMethod.INSTANCE.writeToBundle(call, trackId)
        ExtraMethod.INSTANCE.writeToBundle(call, "{}")

        // The return value is not checked; the backend track's state is the only evidence that the
        // call worked.
        performer.perform(MethodCall.SendAuthToTrackMethod(call))

        // A track login equal to the stored account's login shows that this account signed the
        // track in.
        assertEquals("ivan", backend.track(trackId).login)
    }
}
