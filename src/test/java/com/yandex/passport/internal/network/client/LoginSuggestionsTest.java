/*
 * Builds a LoginSuggestionsInteraction whose LoginSuggestionsRequest and ClientChooser both target
 * the backend. Success results go through a callback into the results list; failures are read from
 * errorLiveData. Before each load, the backend track gets the phone number and, in one test only,
 * the confirmed flag. The confirmed track must get the phonish account with the INSTANT method,
 * and the unconfirmed one must get the error code phone.not_confirmed.
 */
package com.yandex.passport.internal.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.interaction.LoginSuggestionsInteraction;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;

import backendstub.AccountBackend;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration's account suggestions: a track with a confirmed phone is offered the accounts it may go on with. */
@RunWith(RobolectricTestRunner.class)
public class LoginSuggestionsTest {
    private final AccountBackend backend = new AccountBackend();
    /**
     * Each success callback appends here, so an empty list means no success was reported; JUnit
     * makes a new test instance per method, so no list carries over.
     */
    private final List<AccountSuggestionsResult> results = new ArrayList<>();

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The request and the chooser share one OkHttpClient and the same base URL.
     */
    private LoginSuggestionsInteraction interaction(String baseUrl) {
        OkHttpClient client = new OkHttpClient();
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        LoginSuggestionsRequest request = new LoginSuggestionsRequest(dispatchers, new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)), new LoginSuggestionsRequest.LoginSuggestionsResultTransformer(),
                new LoginSuggestionsRequest.RequestFactory(new BaseUrlRequestFactory(new BackendClientTest.FixedUrls(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), null)));
        ClientChooser chooser = new ClientChooser(client, new BackendClientTest.FixedUrls(baseUrl), new AuthProperties.Builder().build());
        // The callback implements a Kotlin function type, so from Java it must return
        // Unit.INSTANCE.
        return new LoginSuggestionsInteraction(chooser, request, new ZentavioErrors(), (track, result) -> {
            results.add((AccountSuggestionsResult) result);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Builds the registration track: the phone matches the one put on the backend track, and the
     * type is the first RegTrackType constant.
     */
    private RegTrack track(String trackId) {
        LoginProperties properties = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();
        return new RegTrack(properties, trackId, null, null, "+70001234567", null, null, null, null,
                RegTrack.RegTrackType.values()[0], "Ivan", "Petrov", null, null, false, false);
    }

    @Test
    public void confirmedPhoneGetsItsAccount() throws Exception {
        String baseUrl = backend.start();
        // Has no password; its login contains the same digits as the phone set on the track below.
        AccountBackend.Account phonish = backend.addAccount("phne-70001234567", null);
        String trackId = backend.newTrack();
        backend.track(trackId).phoneNumber = "+70001234567";
        backend.track(trackId).phoneConfirmed = true;

        // The assertions read results as soon as load returns, without waiting.
        interaction(baseUrl).load(track(trackId));

        List<AccountSuggestionsResult.SuggestedAccount> accounts = results.get(0).accounts;
        assertEquals(1, accounts.size());
        assertEquals(phonish.uid, accounts.get(0).uid.value);
        assertEquals(AccountSuggestionsResult.SuggestionMethod.INSTANT, accounts.get(0).methods.get(0));
    }

    @Test
    public void unconfirmedPhoneGetsAnError() throws Exception {
        String baseUrl = backend.start();
        String trackId = backend.newTrack();
        backend.track(trackId).phoneNumber = "+70001234567";
        LoginSuggestionsInteraction interaction = interaction(baseUrl);

        interaction.load(track(trackId));

        // On failure the success callback never runs, and the error is published to errorLiveData
        // instead.
        assertTrue(results.isEmpty());
        assertEquals("phone.not_confirmed", interaction.errorLiveData.getValue().errorCode);
    }
}
