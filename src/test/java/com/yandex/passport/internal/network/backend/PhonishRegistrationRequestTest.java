/*
 * Registers a phone-only account on a track through RegisterPhonishRequest against the test
 * account backend. The track gets a phone number first, and while it is unconfirmed the request
 * must throw. After the test sets phoneConfirmed directly on the backend's track, the same request
 * must return a result with two properties. Its master token must belong to the uid in its user
 * info, and its display name must be the phone number. The run helper takes only the track id.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest;

import backendstub.AccountBackend;

import kotlinx.coroutines.i_2;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A phone-only account made on a track whose number was confirmed, by the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class PhonishRegistrationRequestTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void confirmedNumberGetsAnAccountAndAnUnconfirmedOneDoesNot() throws Exception {
        String baseUrl = backend.start();
        String trackId = backend.newTrack();
        // The number is stored as this exact string, and the display name is later compared with
        // it.
        backend.track(trackId).phoneNumber = "+7 900 000-00-01";
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        RegisterPhonishRequest request = new RegisterPhonishRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient())),
                new AuthReporterImpl(new AnalyticsTracker(null)), new RegisterPhonishRequest.ResponseTransformer(new TimeUtils()),
                new RegisterPhonishRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())));

        // Before confirmation the request must fail; any Exception counts.
        try {
            run(request, trackId);
            fail("an unconfirmed number got an account");
        } catch (Exception expected) {
        }
        // Set directly on the backend's track, without sending or checking an SMS code.
        backend.track(trackId).phoneConfirmed = true;
        RegisterPhonishRequest.RegisterPhonishResult result = (RegisterPhonishRequest.RegisterPhonishResult) run(request, trackId);
        // The uid the backend records for the returned token must equal the uid in the returned
        // user info, so token and account belong together.
        assertEquals(backend.masterTokenOwner(result.getMasterToken()), Long.valueOf(result.getUserInfo().uidValue));
        // The new account's display name is the confirmed number, written the same way it was
        // stored.
        assertEquals("+7 900 000-00-01", result.getUserInfo().displayName);
    }

    private static Object run(RegisterPhonishRequest request, String trackId) throws Exception {
        return i_2.d(new l_2(request, new RegisterPhonishRequest.Params(Environment.PRODUCTION, trackId), null));
    }
}
