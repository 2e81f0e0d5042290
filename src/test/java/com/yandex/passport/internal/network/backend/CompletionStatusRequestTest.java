/*
 * Checks CompleteStatusRequest against two accounts: a full account made with login and password,
 * and a phone-only account. The phone-only account is registered from a track that the test first
 * marks as holding a confirmed phone. Status is then asked with each account's master token and a
 * postponedAt time. Completion is recommended for the phone-only account unless it was put off
 * recently, and an unknown token throws. The baseUrl field is set when the backend starts and is
 * read by post, so post works only after start.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.internal.storage.datastore.TestDataStores;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;

import backendstub.AccountBackend;

import kotlinx.coroutines.i_2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import time.Seconds;

/** Whether an account is complete, asked with its master token of the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class CompletionStatusRequestTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Assigned at the start of the test and read by post to build every URL.
     */
    private String baseUrl;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void phoneOnlyAccountIsAskedToCompleteUnlessPutOff() throws Exception {
        baseUrl = backend.start();
        backend.addAccount("ivan", "secret");
        String portalToken = post("/1/bundle/mobile/auth/password/", new FormBody.Builder().add("login", "ivan").add("password", "secret").build());
        String trackId = backend.newTrack();
        // The phonish registration reads this track by its id, so the phone number and its
        // confirmation must be set before that post.
        backend.track(trackId).phoneNumber = "+79000000002";
        backend.track(trackId).phoneConfirmed = true;
        String phonishToken = post("/1/bundle/mobile/register/phonish/", new FormBody.Builder().add("track_id", trackId).build());
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        CompleteStatusRequest request = new CompleteStatusRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new CompleteStatusRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())),
                TestDataStores.tombstones());

        // A postponedAt of 0 stands for an account never put off.
        CompleteStatusRequest.Result portal = run(request, portalToken, 0);
        assertTrue(portal.isComplete());
        CompleteStatusRequest.Result phonish = run(request, phonishToken, 0);
        assertFalse(phonish.isComplete());
        // Without a recent postpone, the incomplete phone-only account gets a recommendation and a
        // completion URL.
        assertTrue(phonish.isCompletionRecommended());
        assertNotNull(phonish.getCompletionUrl());
        // The postpone time is one hour before now: 60 * 60 * 1000 = 3,600,000 taken from the
        // current millisecond clock. With that recent postpone, completion is no longer
        // recommended.
        assertFalse(run(request, phonishToken, System.currentTimeMillis() - 60 * 60 * 1000).isCompletionRecommended());
        try {
            // The test requires a throw for an unknown token and does not check its type.
            run(request, "not-a-master-token", 0);
            fail("an unknown master token got a status");
        } catch (Exception expected) {
        }
    }

    /**
     * Returns only the x_token field, which both the password sign-in and the phonish registration
     * responses carry.
     */
    private String post(String path, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + path).post(body).build()).execute()) {
            return new JSONObject(response.body().string()).getString("x_token");
        }
    }

    /**
     * Wraps postponedAt in Seconds and asks with language "en" in PRODUCTION.
     */
    private static CompleteStatusRequest.Result run(CompleteStatusRequest request, String masterToken, long postponedAt) throws Exception {
        return (CompleteStatusRequest.Result) i_2.d(new l_2(request, new CompleteStatusRequest.Params(new MasterToken(masterToken),
                Environment.PRODUCTION, "en", new Seconds(postponedAt)), null));
    }
}
