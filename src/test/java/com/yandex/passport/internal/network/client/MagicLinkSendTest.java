/*
 * Builds a MagicLinkInteraction whose two callbacks both complete one CompletableFuture: the
 * success callback with the next track, the error callback with the throwable. Each test waits up
 * to ten seconds on that future, so it does not matter which thread completes it. A login on a
 * known backend track must go on as a ZentavioTrack with the same track id and login; a track the
 * backend never made must fail with the message track.invalid.
 */
package com.yandex.passport.internal.network.client;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.interaction.MagicLinkInteraction;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import backendstub.AccountBackend;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending the sign-in link: the identifier screen's track goes on as the lite track once the backend has sent it. */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkSendTest {
    private final AccountBackend backend = new AccountBackend();
    /**
     * Holds either a ZentavioTrack or a Throwable, so it is typed Object; after the first complete
     * call, later ones have no effect.
     */
    private final CompletableFuture<Object> outcome = new CompletableFuture<>();

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Three separate default AuthProperties are built; none sets credentials.
     */
    private void send(String baseUrl, String trackId, String login) {
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), new BackendClientTest.FixedUrls(baseUrl), new AuthProperties.Builder().build());
        MagicLinkInteraction interaction = new MagicLinkInteraction(chooser,
                new ContextUtils(RuntimeEnvironment.getApplication(), new LocaleHelper(new AuthProperties.Builder().build())),
                new AnalyticsHelper(RuntimeEnvironment.getApplication(), () -> new AnalyticalIdentifiers("device-1", null), null, null),
                new AuthProperties.Builder().build(),
                (track, sent) -> {
                    outcome.complete(track);
                    return kotlin.Unit.INSTANCE;
                }, (track, error) -> {
                    outcome.complete(error);
                    return kotlin.Unit.INSTANCE;
                });
        LoginProperties properties = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();
        // The track id must name a track on the backend; unknownTrackIsRefused passes an id the
        // backend never created.
        interaction.sendMagicLink(AuthTrack.Companion.create(properties, null).withLogin(login).withTrackId(trackId));
    }

    @Test
    public void knownLoginGoesOnAsLiteTrack() throws Exception {
        String baseUrl = backend.start();
        backend.addAccount("ivan", "secret");
        String trackId = backend.newTrack();
        backend.track(trackId).login = "ivan";

        send(baseUrl, trackId, "ivan");

        // get throws TimeoutException if neither callback runs in time, and the cast fails if the
        // error callback ran instead.
        ZentavioTrack track = (ZentavioTrack) outcome.get(10, TimeUnit.SECONDS);
        assertEquals(trackId, track.trackId);
        assertEquals("ivan", track.login);
    }

    @Test
    public void unknownTrackIsRefused() throws Exception {
        String baseUrl = backend.start();

        send(baseUrl, "no-such-track", "ivan");

        // Here the error callback must have completed the future, so its value is cast to
        // Throwable.
        assertEquals("track.invalid", ((Throwable) outcome.get(10, TimeUnit.SECONDS)).getMessage());
    }
}
