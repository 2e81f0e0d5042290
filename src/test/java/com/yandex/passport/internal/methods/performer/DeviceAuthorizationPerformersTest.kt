/*
 * Runs the device authorization flow end to end against the AccountBackend, using performers built
 * by hand over real HTTP clients. The test starts the backend and creates a login. It exchanges
 * the password for a master token and stores the account through the Android account manager
 * helper, so the accept step can find the account by uid. The device-code call returns a code
 * pair, and its user code feeds the accept call. The backend is then asked which uid owns the
 * device code. The backend is stopped after every test.
 */
package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import backendstub.AccountBackend
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.AutoLoginPropertiesParam
import com.yandex.passport.internal.methods.ClientIdKey
import com.yandex.passport.internal.methods.DeviceCodeFlagParam
import com.yandex.passport.internal.methods.DeviceCodeParam
import com.yandex.passport.internal.methods.DeviceNameMethod
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.methods.PassportUidMethod
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** A device asks for its code pair; an account of this device accepts the user code, and the device code then belongs to that account. */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthorizationPerformersTest {
    private val backend = AccountBackend()

    /**
     * Runs after every test, including a failing one, so the started backend does not stay running
     * into the next test.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun deviceCodeIsIssuedAndAcceptedByAStoredAccount() {
        // start returns the base URL that every request below is sent to.
        val url = backend.start()
        val uid = backend.addAccount("ivan", "secret").uid
        // Answers every kind of base URL with the backend's URL for any environment, so the client
        // chooser and all three request factories reach the same backend; prepare does nothing.
        val urls = object : BaseUrlDispatcher {
            override fun prepare(environment: Environment) = Unit
            override fun getBackendUrl(environment: Environment) = url
            override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
            override fun getFrontendUrl(environment: Environment, tld: String?) = url
            override fun getSocialUrl(environment: Environment) = url
            override fun getCloseWebviewUrl(environment: Environment) = url
            override fun getYandexUrl() = url
            override fun getWebamUrl(environment: Environment) = url
        }
        val dispatchers = CoroutineDispatchers()
        // One HTTP use case is shared by the device-code request and by both accept requests.
        val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // Trackers here drop every event, because the test checks only backend state.
        val reporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
        // Common query data handed to all three request factories, built from fixed analytics
        // identifiers and application credentials.
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), object : ClientCredentials {
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        })
        // The client id and secret are set for PRODUCTION, the environment that the uid and both
        // calls use.
        val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
        val accounts = AndroidAccountManagerHelper(RuntimeEnvironment.getApplication())
        // Logs in at the password endpoint and reads x_token from the JSON body. body!! throws a
        // NullPointerException, failing the test, if the response has no body; use closes the
        // response.
        val masterToken = OkHttpClient().newCall(Request.Builder().url("$url/1/bundle/mobile/auth/password/")
            .post(FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("x_token") }
        val account = Uid.Factory.from(Environment.PRODUCTION, uid)
        // The stored row pairs the master token with the serialized PRODUCTION uid and a user-info
        // JSON that carries the same uid; the remaining columns are null.
        accounts.save(AccountRow("ivan", masterToken, account.serialize(),
            "{\"uid\":$uid,\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null))

        // Each param object writes its own key into the Bundle that GetDeviceCodeMethod is built
        // from.
        val codeCall = Bundle()
        AutoLoginPropertiesParam.INSTANCE.writeToBundle(codeCall, Environment.PRODUCTION)
        DeviceNameMethod.INSTANCE.writeToBundle(codeCall, "tv")
        DeviceCodeFlagParam.INSTANCE.writeToBundle(codeCall, true)
        // The helper's third collaborator comes from unused(); only the client chooser, the
        // accounts retriever and GetDeviceCodeRequest are real. The result is cast to DeviceCode,
        // so any other result type fails with ClassCastException.
        val code = DeviceAuthorizationPerformer(DeviceAuthorizationHelper(ClientChooser(OkHttpClient(), urls, properties),
            AccountsRetriever(accounts), unused(), GetDeviceCodeRequest(dispatchers, http, reporter, GetDeviceCodeRequest.ResponseTransformer(),
                GetDeviceCodeRequest.ResultTransformer(AnalyticsTracker { _, _ -> }),
                GetDeviceCodeRequest.RequestFactory(BaseUrlRequestFactory(urls), query, Credentials(properties)))))
            .perform(MethodCall.GetDeviceCodeMethod(codeCall)) as DeviceCode
        // The backend must map the returned user code back to the same device code.
        assertEquals(code.deviceCode, backend.deviceCodeOf(code.userCode))

        val acceptCall = Bundle()
        // The accept call names the stored account's uid, passes the user code under the
        // device-code key and adds a client id.
        PassportUidMethod.INSTANCE.writeToBundle(acceptCall, account)
        DeviceCodeParam.INSTANCE.writeToBundle(acceptCall, code.userCode)
        ClientIdKey.INSTANCE.writeToBundle(acceptCall, "tv-app")
        // The submit and commit requests use the same backend and the same common query; the
        // language provider always answers English.
        val accepted = AcceptDeviceAuthorizationPerformer(AccountsRetriever(accounts), UiLanguageProvider { Locale.ENGLISH },
            DeviceAuthorizationSubmitRequest(dispatchers, http, reporter, DeviceAuthorizationSubmitRequest.RequestFactory(BaseUrlRequestFactory(urls), query)),
            DeviceAuthorizationCommitRequest(dispatchers, http, reporter, DeviceAuthorizationCommitRequest.RequestFactory(BaseUrlRequestFactory(urls), query)),
            Credentials(properties)).perform(MethodCall.AcceptDeviceAuthorizationMethod(acceptCall))

        // The identity check passes only when the accept call returns Unit itself.
        assertTrue(accepted === Unit)
        // Once accepted, the device code must belong to the uid that the account was created with.
        assertEquals(uid, backend.deviceCodeOwner(code.deviceCode))
    }

    /** A collaborator the device flow never calls. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        // Makes the private static theUnsafe field accessible and reads it; get(null) works
        // because the field is static.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates a T whose constructors never run, so every field holds its
        // default value; reified T supplies the class at each call site.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
