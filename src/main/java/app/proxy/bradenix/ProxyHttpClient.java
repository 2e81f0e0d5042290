package app.proxy.bradenix;

import bj.a0_2;
import bj.d0_2;
import bj.f0_2;
import bj.u_2;
import bj.y;

import com.yandex.go.bradenix.models.Host;

import app.api.MetricaReporter;
import ii.l_2;
import app.pelledex.c1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import vh.w_2;
import vh.x_2;

public final class ProxyHttpClient {
    public final String userAgent;
    public final y client;
    public final MetricaReporter metrica;

    public ProxyHttpClient(String str, y httpClient, MetricaReporter metricaReporter) {
        l_2.f("userAgent", str);
        l_2.f("metricaDelegate", metricaReporter);
        this.userAgent = str;
        this.client = httpClient;
        this.metrica = metricaReporter;
    }

    /**
     * Each call builds its own client with a DnsResolver and timeouts. Every map entry is applied
     * to the url builder before the request is built.
     */
    public final d0_2 execute(Host host, long timeoutSeconds, Map<String, String> map, List<String> list) throws IOException {
        String str = host.url;
        u_2.l.getClass();
        l_2.f("$this$toHttpUrlOrNull", str);
        u_2 httpUrl = null;
        try {
            httpUrl = u_2.b_2.c(str);
        } catch (IllegalArgumentException unused) {
        }
        // A malformed url throws IllegalStateException, not IOException, so callers that catch
        // only IOException let it propagate.
        if (httpUrl == null) {
            throw new IllegalStateException("Could not create urlBuilder");
        }
        u_2.a_2 urlBuilder = httpUrl.f();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            urlBuilder.b(entry.getKey(), entry.getValue());
        }
        a0_2.a_2 requestBuilder = new a0_2.a_2();
        requestBuilder.h(urlBuilder.c());
        requestBuilder.d("User-Agent", this.userAgent);
        requestBuilder.d("Accept", "application/json; charset=UTF-8");
        a0_2 request = requestBuilder.b();
        // The resolver gets ips built from host.ips and list. If any of them resolve, they are
        // used instead of a lookup of the host name.
        ArrayList ips = vh.u_2.U((Iterable) host.ips, (Collection) list);
        DnsResolver dnsResolver = new DnsResolver(ips, this);
        y httpClient = this.client;
        httpClient.getClass();
        y.a_2 clientBuilder = new y.a_2(httpClient);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        l_2.f("unit", timeUnit);
        // Both timeouts use timeoutSeconds: 30 for fetchBytes, 10 for fetchText.
        clientBuilder.y_2 = cj.c_2.b(timeoutSeconds, timeUnit);
        clientBuilder.z = cj.c_2.b(timeoutSeconds, timeUnit);
        if (!l_2.a(dnsResolver, clientBuilder.k)) {
            clientBuilder.C = null;
        }
        clientBuilder.k = dnsResolver;
        return new y(clientBuilder).a(request).f();
    }

    /**
     * Checks the status before the body, and either failure throws IOException. c1_2.k receives
     * the response on both paths, with the error on failure and null on success.
     */
    public final byte[] fetchBytes(Host host) throws IOException {
        l_2.f("host", host);
        d0_2 response = execute(host, 30L, x_2.a, w_2.a);
        byte[] bytes;
        try {
            if (!response.c()) {
                throw new IOException("Failed to connect, response code: " + response.e);
            }
            f0_2 body = response.h;
            if (body == null) {
                throw new IOException("Missing response body");
            }
            bytes = body.a();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                c1_2.k(response, e);
            }
        }
        c1_2.k(response, null);
        return bytes;
    }

    /**
     * Unlike fetchBytes, the body is checked before the status, so an unsuccessful response with
     * no body reports "Missing response body".
     */
    public final String fetchText(Host host, LinkedHashMap<String, String> map, List<String> list) throws IOException {
        l_2.f("commonIps", list);
        d0_2 response = execute(host, 10L, map, list);
        String text;
        try {
            f0_2 body = response.h;
            if (body == null) {
                throw new IOException("Missing response body");
            }
            if (!response.c()) {
                throw new IOException("Response is unsuccessful");
            }
            text = body.m();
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
