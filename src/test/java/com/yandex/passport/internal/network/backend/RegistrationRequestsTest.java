/*
 * Runs the registration step requests against the test account backend: LoginValidationRequest,
 * LoginSuggestionsRequest and SmsCodeVerificationRequest. setUp starts the backend and builds the
 * shared request factory, common query, OkHttp use case and reporter from its base URL; run drives
 * any BackendRequest with its params. Each test seeds the backend, directly or with a raw OkHttp
 * call. It then checks both the request's result and the state the backend keeps afterwards. The
 * static app and FixedUrl helpers are also used by the other request tests in this package.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.exception.BackendErrorException;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;

import backendstub.AccountBackend;

import java.util.Arrays;

import kotlinx.coroutines.i_2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registration steps' backend requests against the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRequestsTest {
    private final AccountBackend backend = new AccountBackend();
    private final CoroutineDispatchers dispatchers = new CoroutineDispatchers();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Set in setUp, after start has given the base URL.
     */
    private String baseUrl;
    private BaseUrlRequestFactory requestCreator;
    private CommonBackendQuery query;
    private OkHttpRequestUseCase okHttp;
    private AuthReporterImpl reporter;

    @Before
    public void setUp() throws Exception {
        baseUrl = backend.start();
        requestCreator = new BaseUrlRequestFactory(new FixedUrl(baseUrl));
        query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), app());
        okHttp = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client));
        reporter = new AuthReporterImpl(new AnalyticsTracker((name, params) -> { }));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns Object, so callers cast to the request's result type.
     */
    private Object run(BackendRequest request, Object params) throws Exception {
        return i_2.d(new l_2(request, params, null));
    }

    @Test
    public void freeLoginPassesAndStaysOnTheTrack() throws Exception {
        // An account whose login the second validation collides with.
        backend.addAccount("taken", "secret");
        String trackId = backend.newTrack();
        LoginValidationRequest request = new LoginValidationRequest(dispatchers, okHttp, reporter,
                new LoginValidationRequest.ResultTransformer(), new LoginValidationRequest.RequestFactory(requestCreator, query));

        // A free login returns null and is written onto the track as its login.
        assertNull(run(request, new LoginValidationRequest.Params(Environment.PRODUCTION, trackId, "newcomer")));
        assertEquals("newcomer", backend.track(trackId).login);
        // A taken login comes back as the error string LOGIN_NOT_AVAILABLE, not as an exception.
        assertEquals("LOGIN_NOT_AVAILABLE", run(request, new LoginValidationRequest.Params(Environment.PRODUCTION, trackId, "taken")));
    }

    @Test
    public void suggestionsLeaveOutTakenLogins() throws Exception {
        backend.addAccount("ivan.petrov", "secret");
        LoginSuggestionsRequest request = new LoginSuggestionsRequest(dispatchers, okHttp, reporter,
                new LoginSuggestionsRequest.LoginSuggestionsResultTransformer(), new LoginSuggestionsRequest.RequestFactory(requestCreator, query));

        LoginSuggestionsRequest.LoginSuggestions suggestions = (LoginSuggestionsRequest.LoginSuggestions) run(request,
                new LoginSuggestionsRequest.Params(Environment.PRODUCTION, backend.newTrack(), "ivan", "ru", "Ivan", " "));
        // With ivan given, the list is ivan followed by ivan1 to ivan4, five logins in this order.
        assertEquals(Arrays.asList("ivan", "ivan1", "ivan2", "ivan3", "ivan4"), suggestions.getLogins());

        suggestions = (LoginSuggestionsRequest.LoginSuggestions) run(request,
                new LoginSuggestionsRequest.Params(Environment.PRODUCTION, backend.newTrack(), null, "ru", "Ivan", "Petrov"));
        // Without a login the names give only petrov.ivan. ivan.petrov, held by the account added
        // above, is left out.
        assertEquals(Arrays.asList("petrov.ivan"), suggestions.getLogins());
    }

    @Test
    public void smsCodeIsCheckedAgainstTheOneSent() throws Exception {
        String trackId = backend.newTrack();
        // A raw POST asks the backend to send a code to this number for the track. The response is
        // closed unread.
        client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/phone/confirm/submit/")
                .post(new FormBody.Builder().add("track_id", trackId).add("number", "+70001112233").build()).build()).execute().close();
        // Reads the code the backend sent, so the test knows the right one.
        String sent = backend.lastCodeSentTo("+70001112233");
        SmsCodeVerificationRequest request = new SmsCodeVerificationRequest(dispatchers, okHttp, reporter,
                new SmsCodeVerificationRequest.ResultTransformer(), new SmsCodeVerificationRequest.RequestFactory(requestCreator, query));

        // Always differs from sent: 000000 gives 000001, and anything else gives 000000.
        String wrong = sent.equals("000000") ? "000001" : "000000";
        try {
            run(request, new SmsCodeVerificationRequest.Params(Environment.PRODUCTION, trackId, wrong, false));
            fail("a wrong code passed");
        } catch (BackendErrorException e) {
            assertEquals("code.invalid", e.getMessage());
        }
        assertFalse(backend.track(trackId).phoneConfirmed);

        // The sent code confirms the phone on the track.
        run(request, new SmsCodeVerificationRequest.Params(Environment.PRODUCTION, trackId, sent, false));
        assertTrue(backend.track(trackId).phoneConfirmed);

        try {
            // A track the backend never created fails with track.invalid, even with a code that
            // was really sent.
            run(request, new SmsCodeVerificationRequest.Params(Environment.PRODUCTION, "no-such-track", sent, false));
            fail("an unknown track passed");
        } catch (BackendErrorException e) {
            assertEquals("track.invalid", e.getMessage());
        }
    }

    /** The calling app's id and version. */
    static ClientCredentials app() {
        // getKey returns app-id and getSecret returns 1.0. Every test here and in the other
        // request tests passes this pair to CommonBackendQuery.
        return new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        };
    }

    /** The backend of every environment at the stand-in's address. */
    static final class FixedUrl implements BaseUrlDispatcher {
        /**
         * The one URL every getter returns, whatever environment, client id or tld is asked for.
         */
        private final String url;

        FixedUrl(String url) {
            this.url = url;
        }

        /**
         * Nothing to prepare, since the URL never changes.
         */
        public void prepare(Environment environment) {
        }

        public String getBackendUrl(Environment environment) {
            return url;
        }

        public String getAppLinkUrl(Environment environment, String clientId) {
            return url;
        }

        public String getFrontendUrl(Environment environment, String tld) {
            return url;
        }

        public String getSocialUrl(Environment environment) {
            return url;
        }

        public String getCloseWebviewUrl(Environment environment) {
            return url;
        }

        public String getYandexUrl() {
            return url;
        }

        public String getWebamUrl(Environment environment) {
            return url;
        }
    }
}
