/*
 * Logs into an account with a password on a track through AuthorizeByPasswordRequest against the
 * test account backend. The track gets ivan's login before any call. A wrong password must make
 * the request throw. The right one must return an AccountAuthResponse that meets three checks: its
 * master token belongs to ivan, its user info shows ivan as display name, and it has no access
 * token. The run helper fixes every parameter except the track id and password.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.network.response.AccountAuthResponse;

import backendstub.AccountBackend;

import kotlinx.coroutines.i_2;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A password login on a track against the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginRequestTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void rightPasswordGivesAMasterTokenAndWrongOneIsRefused() throws Exception {
        String baseUrl = backend.start();
        // The uid is kept to compare with the owner the backend records for the returned master
        // token.
        long uid = backend.addAccount("ivan", "secret").uid;
        String trackId = backend.newTrack();
        // The params below carry no login, so the track must hold it before the request runs.
        backend.track(trackId).login = "ivan";
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        AuthorizeByPasswordRequest request = new AuthorizeByPasswordRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient())),
                new AuthReporterImpl(new AnalyticsTracker((name, params) -> { })), new AuthorizeByPasswordRequest.ResultTransformer(),
                new AuthorizeByPasswordRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())));

        // The wrong attempt comes first. The right one after it must still succeed, so one failure
        // does not lock the track.
        try {
            run(request, trackId, "guess");
            fail("a wrong password was let in");
        } catch (Exception expected) {
        }
        AccountAuthResponse result = (AccountAuthResponse) run(request, trackId, "secret");
        assertEquals(Long.valueOf(uid), backend.masterTokenOwner(result.getMasterToken().value));
        assertEquals("ivan", result.getUserInfo().displayName);
        // This login yields a master token but no access token.
        assertNull(result.getAccessToken());
    }

    private static Object run(AuthorizeByPasswordRequest request, String trackId, String password) throws Exception {
        // Only the track id and password vary. The two nulls and the client-id and password
        // strings are the same on both calls.
        return i_2.d(new l_2(request, new AuthorizeByPasswordRequest.Params(Environment.PRODUCTION, trackId, password, null, null,
                "client-id", "password"), null));
    }
}
