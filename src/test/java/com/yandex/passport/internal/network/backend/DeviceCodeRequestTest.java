/*
 * Requests a device code pair through GetDeviceCodeRequest, wired by hand from the same parts the
 * app uses. An OkHttp use case carries the call. A request factory sends every environment to the
 * backend's base URL. A result transformer's analytics tracker writes event names into a list. The
 * test checks three things: the returned device code is the one the backend holds for the returned
 * user code, the verification URL is built on the base URL, and the success is reported exactly
 * once.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.entities.DeviceCode;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.properties.AuthProperties;

import backendstub.AccountBackend;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.i_2;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device's code pair for authorization from another device, from the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCodeRequestTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own backend with
     * no accounts or codes left over.
     */
    private final AccountBackend backend = new AccountBackend();

    /**
     * Runs after every test, failing ones included, so the backend started in the test is always
     * stopped.
     */
    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void deviceGetsACodePairAndTheSuccessIsTracked() throws Exception {
        String baseUrl = backend.start();
        // Only the result transformer's tracker writes here. The reporter's tracker below drops
        // its events, so the count measures the transformer alone.
        List<String> events = new ArrayList<>();
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // Credentials are set for PRODUCTION, the same environment the Params below ask for. They
        // reach the request factory through Credentials.
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        GetDeviceCodeRequest request = new GetDeviceCodeRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient())),
                new AuthReporterImpl(new AnalyticsTracker((name, params) -> { })), new GetDeviceCodeRequest.ResponseTransformer(),
                new GetDeviceCodeRequest.ResultTransformer(new AnalyticsTracker((name, params) -> events.add(String.valueOf(name)))),
                new GetDeviceCodeRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app()),
                        new Credentials(properties)));

        // The result comes back as Object and is cast to DeviceCode. The params name PRODUCTION to
        // match the credentials set above.
        DeviceCode code = (DeviceCode) i_2.d(new l_2(request, new GetDeviceCodeRequest.Params(Environment.PRODUCTION, "tv", true), null));
        // The backend keeps a user-code-to-device-code mapping, so a match shows both codes were
        // issued together.
        assertEquals(code.getDeviceCode(), backend.deviceCodeOf(code.getUserCode()));
        assertEquals(baseUrl + "/device", code.getVerificationUrl());
        // One event only: the success reported by the result transformer. The reporter's tracker
        // discards everything, so nothing else is counted.
        assertEquals(1, events.size());
    }
}
