/*
 * Runs the splash interactor against an in-process HTTP server. The server answers with whatever
 * settings JSON the test has put in the settings field, and it also serves two small animation
 * files. load() calls loadSplashData inside runBlocking, so the request, the downloads and the
 * storing are all finished before the assertions run. Every reporter method records into errors,
 * so an empty list means nothing was reported as failing.
 */
package lottie.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;

import com.sun.net.httpserver.HttpServer;
import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel;
import com.yandex.go.platform.lottie_splash.model.Location;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.MetricaReporter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RaldeLinSplashTest {
    private final List<String> errors = new ArrayList<>();
    /**
     * Bodies of the settings requests in arrival order; the first one shows which location was
     * sent.
     */
    private final List<String> requestBodies = new ArrayList<>();
    private final MetricaReporter reporter = new MetricaReporter() {
        @Override public void logError(String str, Throwable th) { errors.add(str); }
        @Override public void reportError(String str, String str2, Throwable th) { errors.add(str2); }
        @Override public void reportError(String str, Throwable th) { errors.add(str); }
        @Override public void reportEvent(String str, Map<String, ?> map) { }
    };
    private HttpServer server;
    private String base;
    /**
     * The answer served at the settings path. Each test sets it before calling load, because the
     * handler reads it at request time.
     */
    private String settings;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/splash/settings", exchange -> {
            // Reads the whole request body before answering and keeps it for the location check.
            requestBodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(exchange, settings);
        });
        server.createContext("/light.json", exchange -> send(exchange, "{\"layers\":[1]}"));
        server.createContext("/dark.json", exchange -> send(exchange, "{\"layers\":[2]}"));
        server.start();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The Content-Length is the UTF-8 byte length, not the char count.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private Object load(RaldeLinInteractorImpl interactor, Location location) throws InterruptedException {
        // The interactor is cast to splash.SplashSource to call its suspend function. The raw
        // casts let a Java lambda pass the coroutine's continuation through.
        Function2<Object, Continuation<Object>, Object> block = (scope, continuation) -> ((splash.SplashSource) interactor).loadSplashData(location, (Continuation) continuation);
        // runBlocking blocks this thread until the coroutine completes and returns the coroutine's
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void updateDownloadsBothThemesAndKeepsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each preference name maps to the app's private SharedPreferences, so themes stored by
        // one load are still there for the next call.
        RaldeLinInteractorImpl interactor = new RaldeLinInteractorImpl(name -> context.getSharedPreferences(name, Context.MODE_PRIVATE),
                reporter, base, "/splash/settings");
        // Nothing has been loaded yet, so the splash starts out disabled.
        assertFalse(interactor.isEnabled());
        settings = "{\"loading_animation\":{"
                + "\"light\":{\"lottie_uri\":\"" + base + "/light.json\",\"position\":\"top\",\"background_color\":null,\"spiral_color\":null,\"banner_title\":\"Hello\"},"
                + "\"dark\":{\"lottie_uri\":\"" + base + "/dark.json\",\"position\":\"bottom\",\"background_color\":\"#000\",\"spiral_color\":null}}}";

        load(interactor, new Location(55.75, 37.61));

        assertTrue(requestBodies.get(0).contains("\"latitude\":55.75"));
        assertTrue(interactor.isEnabled());
        LottieSplashThemePresentationModel light = interactor.getThemeModel(false);
        // The background asset holds the downloaded file's content, here the body of light.json,
        // not its URL.
        assertEquals("{\"layers\":[1]}", light.getBackgroundAssetUri());
        assertEquals("Hello", light.getBannerTitle());
        // Position "top" becomes Gravity.TOP, and the dark theme's "bottom" becomes
        // Gravity.BOTTOM.
        assertEquals(Gravity.TOP, light.getBackgroundPosition());
        LottieSplashThemePresentationModel dark = interactor.getThemeModel(true);
        assertEquals(Gravity.BOTTOM, dark.getBackgroundPosition());
        // The dark theme has no banner_title field, so its title is null.
        assertNull(dark.getBannerTitle());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void noAnimationInTheAnswerClearsTheStoredThemes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RaldeLinInteractorImpl interactor = new RaldeLinInteractorImpl(name -> context.getSharedPreferences(name, Context.MODE_PRIVATE),
                reporter, base, "/splash/settings");
        settings = "{\"loading_animation\":{"
                + "\"light\":{\"lottie_uri\":\"" + base + "/light.json\",\"position\":\"center\",\"background_color\":null,\"spiral_color\":null},"
                + "\"dark\":{\"lottie_uri\":\"not-a-url\",\"position\":\"center\",\"background_color\":null,\"spiral_color\":null}}}";
        load(interactor, new Location(0, 0));
        // The light theme alone is enough to enable the splash, even though the dark theme's link
        // is unusable.
        assertTrue(interactor.isEnabled());
        // A url that is not http(s) is not downloaded.
        assertNull(interactor.getThemeModel(true));

        // A null loading_animation disables the splash even though the previous load had stored a
        // theme.
        settings = "{\"loading_animation\":null}";
        load(interactor, new Location(0, 0));

        assertFalse(interactor.isEnabled());
    }
}
