/*
 * Drives LoginValidationInteraction against an AccountBackend started by the test, with real
 * OkHttp requests built by LoginValidationRequest. Every BaseUrlDispatcher URL is the backend's
 * own, and the backend holds one taken login and a fresh track. Each check goes through the
 * interaction's validationResult LiveData. The validate helper pumps the main looper and waits
 * until the result leaves PROGRESS, because the result is published asynchronously. A free login
 * comes back VALID and is recorded on the backend's track, while a taken one comes back INVALID
 * with the backend's error code.
 */
package com.yandex.passport.internal.interaction;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;

import backendstub.AccountBackend;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A login typed on a registration screen is checked by the stand-in backend: a free one passes, a taken one is refused with its error. */
@RunWith(RobolectricTestRunner.class)
public class LoginValidationInteractionTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        // Stops the backend so that it doesn't outlive the test.
        backend.stop();
    }

    @Test
    public void freeLoginIsValidAndTakenOneInvalid() throws Exception {
        String url = backend.start();
        // Makes "taken" an existing login, which the validation must refuse.
        backend.addAccount("taken", "secret");
        // Creates a track on the backend; requests carry this id through withTrackId below.
        String trackId = backend.newTrack();
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        ClientCredentials app = new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        };
        // The request is built from real parts, so the HTTP exchange with the backend actually
        // takes place.
        LoginValidationRequest request = new LoginValidationRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient())),
                new AuthReporterImpl(new AnalyticsTracker(null)), new LoginValidationRequest.ResultTransformer(),
                new LoginValidationRequest.RequestFactory(new BaseUrlRequestFactory(new BaseUrlDispatcher() {
                    // There is nothing to prepare. Every URL getter below returns the backend's
                    // URL whatever the environment.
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
                }), new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), app)));
        LoginValidationInteraction interaction = new LoginValidationInteraction(request);
        // Before any validation the LiveData holds INDETERMINATE, not PROGRESS.
        assertEquals(LoginValidationInteraction.ValidationResult.INDETERMINATE, interaction.validationResult.getValue().result);
        AuthTrack track = AuthTrack.Companion.create(new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build(), null).withTrackId(trackId);

        assertEquals(LoginValidationInteraction.ValidationResult.VALID, validate(interaction, track, "newcomer").result);
        // Validation also stores the checked login on the backend's track.
        assertEquals("newcomer", backend.track(trackId).login);
        LoginValidationInteraction.ValidateLoginContainer taken = validate(interaction, track, "taken");
        assertEquals(LoginValidationInteraction.ValidationResult.INVALID, taken.result);
        // The error is the backend's code, passed through unchanged.
        assertEquals("LOGIN_NOT_AVAILABLE", taken.validationError);
    }

    /**
     * Starts a validation and waits for its result, which reaches validationResult once the main
     * looper runs the posted work.
     */
    private static LoginValidationInteraction.ValidateLoginContainer validate(LoginValidationInteraction interaction, AuthTrack track, String login)
            throws InterruptedException {
        interaction.validateLogin(track, login);
        // Waits at most 200 rounds of 25 ms, about five seconds. If the result is still PROGRESS
        // then, that value is returned and the caller's assert fails.
        for (int i = 0; i < 200; i++) {
            // Under Robolectric, work posted to the main looper runs only when the looper is
            // idled; without this call the result would stay in PROGRESS.
            ShadowLooper.idleMainLooper();
            int result = interaction.validationResult.getValue().result;
            // Any of INDETERMINATE, VALID or INVALID ends the wait.
            if (result != LoginValidationInteraction.ValidationResult.PROGRESS) {
                break;
            }
            Thread.sleep(25);
        }
        return interaction.validationResult.getValue();
    }
}
