/*
 * Checks that GetCodeByCookieRequest trades a web session cookie for an authorization code bound
 * to the session's account. The backend creates an account and a session for it. The request is
 * wired with Credentials built from AuthProperties that hold a client id and secret for
 * PRODUCTION. A valid cookie string yields a code owned by that uid with a 600 expiry. A forged
 * Session_id is rejected, and any exception type counts as the rejection.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.entities.AuthCode;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.properties.AuthProperties;

import backendstub.AccountBackend;

import kotlinx.coroutines.i_2;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An authorization code for the account of a web session, from the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class CodeByCookieRequestTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sessionCookieGivesACodeOfItsAccount() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        // The returned id is what the backend accepts as the Session_id cookie value for this
        // account.
        String sessionId = backend.newSession("ivan");
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // Credentials are set for PRODUCTION, the same environment that run uses for both the
        // Params and the Cookie.
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        GetCodeByCookieRequest request = new GetCodeByCookieRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient())),
                new AuthReporterImpl(new AnalyticsTracker(null)), new GetCodeByCookieRequest.ResultTransformer(),
                new GetCodeByCookieRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app()),
                        new Credentials(properties)));

        // The cookie string has an extra yandexuid pair before Session_id, so the whole string is
        // passed through, and the test passes only if the session is still found among several
        // pairs.
        AuthCode code = (AuthCode) run(request, "yandexuid=1; Session_id=" + sessionId);
        assertEquals(Long.valueOf(uid), backend.authCodeOwner(code.getCode()));
        // The test pins the expiry the backend reports for the code at 600.
        assertEquals(600, code.getExpiresIn());
        try {
            // Carries only an unknown Session_id; the test requires a throw and does not check its
            // type.
            run(request, "Session_id=forged");
            fail("a forged session got a code");
        } catch (Exception expected) {
        }
    }

    private static Object run(GetCodeByCookieRequest request, String cookies) throws Exception {
        // Builds the cookie from the environment, a page URL, a null argument and the raw cookie
        // string.
        Cookie cookie = new Cookie(Environment.PRODUCTION, "https://localhost/profile", null, cookies);
        return i_2.d(new l_2(request, new GetCodeByCookieRequest.Params(Environment.PRODUCTION, cookie), null));
    }
}
