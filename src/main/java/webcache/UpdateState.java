/*
 * Holds the state of the web cache update: the manifest shipped in the assets, the current
 * manifest, a ready flag read through getEnabled, and the storage. The static parse turns manifest
 * JSON into a WebResourcesManifest. It returns null for null input or for any decoding failure,
 * except CancellationException, which it rethrows.
 */
package webcache;

import com.yandex.go.web_cache.models.WebResourcesManifest;

import kotlin.ResultKt;

import java.util.concurrent.CancellationException;

import kotlinx.serialization.json.Json;

import kotlincore.Result;

public final class UpdateState {
    public WebResourcesManifest assetManifest;
    public WebResourcesManifest manifest;
    public boolean ready;
    public final ResourceCache storage;

    public UpdateState(ResourceCache resourceStorage) {
        this.storage = resourceStorage;
    }

    /**
     * Cached files are served only while the last manifest check said the cache is on.
     */
    public boolean getEnabled() {
        return ready;
    }

    /**
     * The manifest shipped in the assets, used until one has been saved to storage.
     */
    public WebResourcesManifest getFallback() {
        return assetManifest;
    }

    /**
     * Json.Default does not ignore unknown keys, unlike the block in JsonConfigurator, so a
     * manifest with extra fields fails to decode and yields null.
     */
    public static WebResourcesManifest parse(String jsonString) {
        Object result;
        WebResourcesManifest webResourcesManifest;
        if (jsonString != null) {
            try {
                result = Json.Default.decodeFromString(WebResourcesManifest.Companion.serializer(), jsonString);
            } catch (Throwable th) {
                // Rethrown so that cancellation of a calling coroutine is not turned into a null
                // result.
                if (th instanceof CancellationException) {
                    throw th;
                }
                result = ResultKt.createFailure(th);
            }
            Throwable error = Result.exceptionOrNull(result);
            if (error != null) {
                error.toString();
            }
            // Only a decoded value is returned; malformed text such as "{" ends here as a failure
            // and gives null.
            if (!(result instanceof kotlin.Result.Failure)) {
                webResourcesManifest = (WebResourcesManifest) result;
            } else {
                webResourcesManifest = null;
            }
            return webResourcesManifest;
        }
        return null;
    }
}
