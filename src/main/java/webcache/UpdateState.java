package webcache;

import com.yandex.go.web_cache.models.WebResourcesManifest;

import app.pelledex.ResultKt;

import app.ui.JsonDecoding;

import java.util.concurrent.CancellationException;

import json.Json;

import kotlin.jvm.internal.Reflection;

import kotlincore.Result;

public final class UpdateState {
    public WebResourcesManifest cachedManifest;
    public WebResourcesManifest currentManifest;
    public boolean isParsing;
    public final ResourceCache storage;

    public UpdateState(ResourceCache resourceStorage) {
        this.storage = resourceStorage;
    }

    /**
     * Returns null for null input or invalid JSON. Cancellation is rethrown so coroutine
     * cancellation still propagates.
     */
    public static WebResourcesManifest parseManifest(String jsonString) {
        Object result;
        WebResourcesManifest webResourcesManifest;
        if (jsonString != null) {
            try {
                result = JsonDecoding.decode(ResultKt.serializer(Json.Default.serializersModule, Reflection.getOrCreateKotlinClass(WebResourcesManifest.class)), jsonString);
            } catch (Throwable th) {
                if (th instanceof CancellationException) {
                    throw th;
                }
                result = ResultKt.createFailure(th);
            }
            Throwable error = Result.exceptionOrNull(result);
            if (error != null) {
                error.toString();
            }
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
