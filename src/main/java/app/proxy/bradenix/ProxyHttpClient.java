/*
 * Performs one GET per call against a Host's url. execute adds query parameters and fixed headers,
 * then runs the request on a copy of the shared OkHttpClient that has its own read and write
 * timeouts and a DnsResolver. That resolver answers with the extra ips followed by the host's ips.
 * fetchBytes and fetchText wrap execute, check the response, read the whole body, and hand the
 * response to c1_2.k.
 */
package app.proxy.bradenix;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import com.yandex.go.bradenix.models.Host;

import app.api.MetricaReporter;
import ii.l_2;
import o9.c1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class ProxyHttpClient {
    public final String userAgent;
    public final OkHttpClient client;
    public final MetricaReporter metrica;

    public ProxyHttpClient(String str, OkHttpClient httpClient, MetricaReporter metricaReporter) {
        l_2.f("userAgent", str);
        l_2.f("metricaDelegate", metricaReporter);
        this.userAgent = str;
        this.client = httpClient;
        this.metrica = metricaReporter;
    }

    /**
     * timeoutSeconds sets only the read and write timeouts; the others stay as on the shared
     * client. Map entries become query parameters in iteration order.
     */
    public final Response execute(Host host, long timeoutSeconds, Map<String, String> map, List<String> list) throws IOException {
        String str = host.getUrl();
        HttpUrl.Companion.getClass();
        l_2.f("$this$toHttpUrlOrNull", str);
        HttpUrl httpUrl = null;
        // A malformed url makes HttpUrl.get throw IllegalArgumentException; that is swallowed here
        // and surfaces as IllegalStateException instead.
        try {
            httpUrl = HttpUrl.Companion.get(str);
        } catch (IllegalArgumentException unused) {
        }
        if (httpUrl == null) {
            throw new IllegalStateException("Could not create urlBuilder");
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        // header replaces any earlier value with the same name, so the request carries exactly one
        // User-Agent and one Accept.
        requestBuilder.header("User-Agent", this.userAgent);
        requestBuilder.header("Accept", "application/json; charset=UTF-8");
        Request request = requestBuilder.build();
        // Concatenation keeps duplicates and puts list first; for example list [a] with host ips
        // [a, b] gives [a, a, b].
        ArrayList ips = (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) list, (Iterable) host.getIps());
        DnsResolver dnsResolver = new DnsResolver(ips, this);
        OkHttpClient httpClient = this.client;
        httpClient.getClass();
        // The builder starts from the shared client's settings; the shared client itself is left
        // unchanged and only this call gets the new timeouts and dns.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder(httpClient);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        l_2.f("unit", timeUnit);
        clientBuilder.readTimeout(timeoutSeconds, timeUnit);
        clientBuilder.writeTimeout(timeoutSeconds, timeUnit);
        clientBuilder.dns(dnsResolver);
        // Blocks until the response arrives; the caller owns the returned Response.
        return new OkHttpClient(clientBuilder).newCall(request).execute();
    }

    public final byte[] fetchBytes(Host host) throws IOException {
        l_2.f("host", host);
        // Uses 30-second read and write timeouts, no query parameters and no extra ips.
        Response response = execute(host, 30L, MapsKt.emptyMap(), EmptyList.INSTANCE);
        byte[] bytes;
        try {
            // Status is checked before the body; a code outside 200 to 299, such as 404, throws
            // with that code in the message.
            if (!response.isSuccessful()) {
                throw new IOException("Failed to connect, response code: " + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("Missing response body");
            }
            bytes = body.bytes();
        } catch (Throwable e) {
            // On failure the response and the error go to c1_2.k before the error is rethrown; on
            // success the same call runs with null after the block.
            try {
                throw e;
            } finally {
                c1_2.k(response, e);
            }
        }
        c1_2.k(response, null);
        return bytes;
    }

    public final String fetchText(Host host, LinkedHashMap<String, String> map, List<String> list) throws IOException {
        l_2.f("commonIps", list);
        // Uses 10-second timeouts; map becomes the query string and list is placed before the
        // host's ips.
        Response response = execute(host, 10L, map, list);
        String text;
        try {
            // Unlike fetchBytes, a missing body is checked before the status, and the failure
            // message carries no code.
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("Missing response body");
            }
            if (!response.isSuccessful()) {
                throw new IOException("Response is unsuccessful");
            }
            // string() reads the whole body into memory, using the charset from Content-Type or
            // UTF-8 when none is given.
            text = body.string();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                c1_2.k(response, e);
            }
        }
        c1_2.k(response, null);
        return text;
    }
}
