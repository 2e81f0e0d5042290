package webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.sun.net.httpserver.HttpServer;
import com.yandex.go.web_cache.models.WebResourcesManifest;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.api.MetricaReporter;
import web.cache.WebResourcesProviderImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebResourcesCacheTest {
    private final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    private final List<String> userAgents = Collections.synchronizedList(new ArrayList<>());
    private final MetricaReporter reporter = new MetricaReporter() {
        @Override public void logError(String str, Throwable th) { errors.add(str); }
        @Override public void reportError(String str, String str2, Throwable th) { errors.add(str2); }
        @Override public void reportError(String str, Throwable th) { errors.add(str); }
        @Override public void reportEvent(String str, Map<String, ?> map) { }
    };
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        serve("/app-manifest", "{\"version\":\"2\",\"config\":{\"cacheEnabled\":true},"
                + "\"resources\":{\"app.js\":\"" + base + "/static/app.js\"}}");
        serve("/static/app.js", "console.log(1)");
        server.start();
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void updateDownloadsTheManifestResourcesAndServesThemFromTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResourceCache cache = new ResourceCache(context, reporter);
        UpdateState state = new UpdateState(cache);
        WebResourcesCacheUpdateInteractor interactor = new WebResourcesCacheUpdateInteractor(cache, state,
                new WebResourcesCacheRepository(reporter, "EatsApp/1.0"), reporter);
        WebResourcesProviderImpl provider = new WebResourcesProviderImpl(base + "/app-manifest", state, interactor, cache);

        provider.init();

        WebResourceResponse response = null;
        for (int i = 0; i < 100 && response == null; i++) {
            Thread.sleep(50);
            response = provider.interceptRequest(base + "/static/app.js", Collections.emptyMap());
        }
        assertNotNull(response);
        assertEquals("application/x-javascript", response.getMimeType());
        assertEquals(200, response.getStatusCode());
        assertEquals("*", response.getResponseHeaders().get("access-control-allow-origin"));
        assertEquals("console.log(1)", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(userAgents.contains("EatsApp/1.0"));
        // The new manifest is kept for the next start (written after the resources).
        File manifest = new File(cache.directory(), "manifest.json");
        for (int i = 0; i < 100 && !manifest.exists(); i++) {
            Thread.sleep(50);
        }
        WebResourcesManifest saved = UpdateState.parse(new String(
                java.nio.file.Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
        assertEquals("2", saved.getVersion());
        assertNull(provider.interceptRequest(base + "/static/other.js", Collections.emptyMap()));
    }

    /** The app's start: the cache read from storage, then the update from the manifest url. */
    private WebResourcesProviderImpl start() {
        ResourceCache cache = new ResourceCache(RuntimeEnvironment.getApplication(), reporter);
        UpdateState state = new UpdateState(cache);
        WebResourcesProviderImpl provider = new WebResourcesProviderImpl(base + "/app-manifest", state,
                new WebResourcesCacheUpdateInteractor(cache, state, new WebResourcesCacheRepository(reporter, "ua"), reporter), cache);
        provider.init();
        return provider;
    }

    @Test
    public void resourceMovedToANewUrlIsFetchedAgainInsteadOfServingTheOldCopy() throws Exception {
        ResourceCache cache = new ResourceCache(RuntimeEnvironment.getApplication(), reporter);
        cache.save("app.js", "console.log(0)".getBytes(StandardCharsets.UTF_8));
        cache.save("manifest.json", ("{\"version\":\"1\",\"config\":{\"cacheEnabled\":true},"
                + "\"resources\":{\"app.js\":\"" + base + "/static/v1/app.js\"}}").getBytes(StandardCharsets.UTF_8));

        WebResourcesProviderImpl provider = start();
        // Until the update has kept the new manifest.
        File manifest = new File(cache.directory(), "manifest.json");
        for (int i = 0; i < 100 && !new String(java.nio.file.Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8)
                .contains("\"version\":\"2\""); i++) {
            Thread.sleep(50);
        }
        // The copy of the old url is not served for the new one.
        assertNull(provider.interceptRequest(base + "/static/app.js", Collections.emptyMap()));

        provider = start();
        WebResourceResponse response = null;
        for (int i = 0; i < 100 && response == null; i++) {
            Thread.sleep(50);
            response = provider.interceptRequest(base + "/static/app.js", Collections.emptyMap());
        }
        assertEquals("console.log(1)", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void nothingIsServedWhileTheCacheIsDisabled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResourceCache cache = new ResourceCache(context, reporter);
        cache.save("app.js", "x".getBytes(StandardCharsets.UTF_8));
        UpdateState state = new UpdateState(cache);
        state.manifest = UpdateState.parse("{\"resources\":{\"app.js\":\"" + base + "/static/app.js\"}}");
        WebResourcesProviderImpl provider = new WebResourcesProviderImpl(base + "/app-manifest", state,
                new WebResourcesCacheUpdateInteractor(cache, state, new WebResourcesCacheRepository(reporter, "ua"), reporter), cache);

        assertNull(provider.interceptRequest(base + "/static/app.js", Collections.emptyMap()));
        state.ready = true;
        assertNotNull(provider.interceptRequest(base + "/static/app.js", Collections.emptyMap()));
    }

    @Test
    public void brokenManifestParsesToNull() {
        assertNull(UpdateState.parse("{not json"));
        assertNull(UpdateState.parse(null));
        assertFalse(UpdateState.parse("{}").getConfig().getCacheEnabled());
    }
}
