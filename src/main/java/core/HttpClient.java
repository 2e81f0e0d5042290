/*
 * Each instance builds one OkHttpClient from an optional NetworkConfig. execute converts the app
 * Request into an OkHttp request through build and text, enqueues it, and settles a PendingRequest
 * from the callback. A failure while building rejects before anything is sent. Network or
 * body-read failures reject with WrappedIoException. Every HTTP status, 4xx and 5xx included,
 * resolves with an HttpResponse, and callers check isSuccessful.
 */
package core;

import app.async.ArrayEventValue;
import app.async.BaseIoException;
import app.async.EncodingType;
import app.async.ErrorEventValue;
import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.ExceptionEvent;
import app.async.LongEventValue;
import app.async.NetworkConfig;
import app.async.PendingRequest;
import app.async.Promise;
import app.async.Request;
import app.async.StringEventValue;
import async.ContentParser;
import java.io.IOException;
import java.net.URL;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends payment API requests over OkHttp. The target path is resolved against the base URL, URL
 * extras go to the query and header extras to the headers. Method 0 is a GET; any other method
 * is a POST whose params go as a form for encoding 1 and as a JSON object otherwise.
 */
public final class HttpClient implements HttpExecutor {
    public final HttpUrl baseUrl;
    public final OkHttpClient client;
    public final ContentParser serializer;

    public HttpClient(URL baseUrl, NetworkConfig networkConfig, ContentParser serializer) {
        // HttpUrl.get throws IllegalArgumentException if the base is not a valid http or https
        // URL, so construction fails at this point.
        this.baseUrl = HttpUrl.get(baseUrl.toString());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Without a config the client keeps OkHttp's defaults.
        if (networkConfig != null) {
            // Config interceptors are added first, in list order, and the logging interceptor
            // after them. Logging therefore sees each request as those interceptors left it.
            for (Interceptor interceptor : networkConfig.interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (networkConfig.isConsoleLoggingEnabled) {
                // BODY level logs headers and full bodies.
                builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            }
            if (networkConfig.dns != null) {
                builder.dns(networkConfig.dns);
            }
            if (networkConfig.sslContextCreator != null) {
                // Runs last and replaces the builder with whatever it returns, so it sees every
                // setting made above.
                builder = networkConfig.sslContextCreator.configure(builder);
            }
        }
        this.client = builder.build();
        this.serializer = serializer;
    }

    @Override
    public final Promise<HttpResponse> execute(Request request) {
        PendingRequest promise = new PendingRequest();
        okhttp3.Request httpRequest;
        try {
            // build can throw, for example when a header value has illegal characters or the path
            // cannot be resolved. Catching here turns that into a rejected promise instead of an
            // exception thrown at the caller.
            httpRequest = build(request);
        } catch (RuntimeException e) {
            promise.reject(new ExceptionEvent("Bad request " + request.getTargetPath() + ": " + e.getMessage(), e));
            return (Promise) promise;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so the promise settles off the
        // calling thread.
        this.client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                promise.reject(new BaseIoException.WrappedIoException("Network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, releasing its connection.
                try (Response closing = response) {
                    okhttp3.ResponseBody body = closing.body();
                    // string() reads the whole body into memory at once.
                    String text = body == null ? null : body.string();
                    // A missing or empty body becomes a null body: a 204 reply gives
                    // HttpResponse(204, null). The status code itself is not checked here.
                    promise.resolve(new HttpResponse(closing.code(), text == null || text.isEmpty() ? null : new ResponseBody(text)));
                } catch (IOException e) {
                    promise.reject(new BaseIoException.WrappedIoException("Network error: " + e.getMessage(), e));
                }
            }
        });
        return (Promise) promise;
    }

    private okhttp3.Request build(Request request) {
        HttpUrl.Builder url = this.baseUrl.resolve(request.getTargetPath()).newBuilder();
        for (Map.Entry<String, EventValue> entry : request.getUrlExtra().values.entrySet()) {
            url.addQueryParameter(entry.getKey(), text(entry.getValue()));
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // header() replaces any earlier value with the same name, so the last extra with a given
        // name wins.
        for (Map.Entry<String, EventValue> entry : request.getHeadersExtra().values.entrySet()) {
            builder.header(entry.getKey(), text(entry.getValue()));
        }
        EventParamsBuilder params = request.getParams();
        // For GET, the params follow the URL extras in the query string, and no body is sent.
        if (request.getMethod() == 0) {
            for (Map.Entry<String, EventValue> entry : params.values.entrySet()) {
                url.addQueryParameter(entry.getKey(), text(entry.getValue()));
            }
            return builder.url(url.build()).get().build();
        }
        EncodingType encoding = request.encoding();
        RequestBody body;
        // Only the id is compared, so any Encoding with FORM's id produces a form body.
        if (encoding.getId() == Encoding.FORM.id) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, EventValue> entry : params.values.entrySet()) {
                form.add(entry.getKey(), text(entry.getValue()));
            }
            body = form.build();
        } else {
            // getOrThrow turns a failed serialization into an exception; execute's catch turns
            // that into a rejection when it is a RuntimeException.
            String json = this.serializer.query(params).getOrThrow();
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        }
        return builder.url(url.build()).post(body).build();
    }

    /**
     * Converts one value to text for a query, header or form field. Strings pass through and
     * numbers become their digits. Nested builders and arrays are serialized to JSON text, and any
     * other type becomes "".
     */
    private String text(EventValue value) {
        if (value instanceof StringEventValue) {
            return ((StringEventValue) value).message;
        }
        if (value instanceof LongEventValue) {
            return String.valueOf(((LongEventValue) value).number);
        }
        if (value instanceof ErrorEventValue) {
            // String.valueOf, so a null value is sent as the text "null".
            return String.valueOf(((ErrorEventValue) value).value);
        }
        if (value instanceof EventParamsBuilder || value instanceof ArrayEventValue) {
            return this.serializer.query(value).getOrThrow();
        }
        // The key is still sent, with an empty value, e.g. "k=" in a query.
        return "";
    }
}
