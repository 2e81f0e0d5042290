/*
 * Builds a Retrofit WebResourcesApi on top of the repository's OkHttp client. Request and response
 * bodies pass through a kotlinx-serialization converter labeled application/json. Each invoke
 * builds a new Retrofit instance and API object.
 */
package webcache;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import web.resources.WebResourcesApi;

public final class WebCacheApiFactory extends Lambda implements Function0 {
    public final WebResourcesCacheRepository config;

    public WebCacheApiFactory(WebResourcesCacheRepository repository) {
        super(0);
        this.config = repository;
    }

    @Override
    public final Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient client = this.config.httpClient;
        // Throws NullPointerException with "client == null" when the repository has no client,
        // before the builder is used.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        // Retrofit's build requires a base URL. Relative paths in the API resolve against this
        // one, while a method given a full URL uses that URL instead.
        builder.baseUrl("http://localhost");
        MediaType.Companion companion = MediaType.Companion;
        companion.getClass();
        MediaType mediaType = MediaType.Companion.get("application/json");
        // The repository's cacheStorage is the serialization format the converter uses for bodies
        // labeled application/json.
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(this.config.cacheStorage, mediaType));
        return (WebResourcesApi) builder.build().create(WebResourcesApi.class);
    }
}
