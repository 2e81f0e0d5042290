/*
 * Exchanges a browser session cookie for a master token through GetMasterTokenByCookieRequest on
 * the test account backend. The test registers an account, opens a session for it, and runs the
 * request with a Cookie built from that session id. The token must belong to that account, and one
 * analytics event must be recorded. A session id the backend never issued must make the request
 * throw. The run helper builds the cookie and params, so both calls differ only in the session id.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest;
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

/** An app signs in with the web session of a browser, on the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class MasterTokenByCookieRequestTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sessionGivesAMasterTokenOfItsAccount() throws Exception {
        String baseUrl = backend.start();
        // The uid is kept to compare with the owner the backend records for the issued token.
        long uid = backend.addAccount("ivan", "secret").uid;
        String sessionId = backend.newSession("ivan");
        // Only the result transformer's tracker adds names here, so the list counts its events
        // alone.
        List<String> events = new ArrayList<>();
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        GetMasterTokenByCookieRequest request = new GetMasterTokenByCookieRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient())),
                new AuthReporterImpl(new AnalyticsTracker(null)), new GetMasterTokenByCookieRequest.ResponseTransformer(),
                new GetMasterTokenByCookieRequest.ResultTransformer(new AnalyticsTracker((name, params) -> events.add(name))),
                new GetMasterTokenByCookieRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app()),
                        new Credentials(properties)));

        // Cast because run returns Object.
        MasterToken token = (MasterToken) run(request, sessionId);
        // masterTokenOwner returns the Long uid tied to the token. Comparing it with the boxed uid
        // shows the token belongs to this account, not merely that some token came back.
        assertEquals(Long.valueOf(uid), backend.masterTokenOwner(token.value));
        // Checked before the forged call, so this one event is the success of the first call.
        assertEquals(1, events.size());
        // Any Exception counts as refusal. fail throws AssertionError, an Error rather than an
        // Exception, so the empty catch below does not swallow it.
        try {
            run(request, "forged");
            fail("a forged session got a master token");
        } catch (Exception expected) {
        }
    }

    private static Object run(GetMasterTokenByCookieRequest request, String sessionId) throws Exception {
        // The session id goes in twice: as the raw value and inside a Session_id= cookie string,
        // e.g. abc gives Session_id=abc. The URL is the same on every call.
        Cookie cookie = new Cookie(Environment.PRODUCTION, "https://localhost/profile", sessionId, "Session_id=" + sessionId);
        // The params name PRODUCTION, the environment the credentials were set for, with the last
        // field null.
        return i_2.d(new l_2(request, new GetMasterTokenByCookieRequest.Params(Environment.PRODUCTION, cookie, null), null));
    }
}
