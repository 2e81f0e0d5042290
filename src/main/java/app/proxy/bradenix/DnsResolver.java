/*
 * OkHttp Dns that answers a lookup from a fixed list of address strings rather than from the
 * hostname. Each string is turned into an InetAddress, and any that fail are reported to the
 * client's metrica and dropped. Only when none resolve does it fall back to the system lookup of
 * the hostname. ProxyHttpClient builds one for each request.
 */
package app.proxy.bradenix;

import app.api.MetricaReporter;
import okhttp3.Dns;

import ii.l_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

public final class DnsResolver implements Dns {
    /**
     * May be null or empty; in either case lookup goes straight to the system fallback.
     */
    public final List<String> addresses;
    public final ProxyHttpClient holder;

    public DnsResolver(ArrayList arrayList, ProxyHttpClient proxyHttpClient) {
        this.addresses = arrayList;
        this.holder = proxyHttpClient;
    }

    @Override
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        List list;
        l_2.f("hostname", str);
        MetricaReporter metricaReporter = this.holder.metrica;
        l_2.f("metrica", metricaReporter);
        List<String> list2 = this.addresses;
        if (list2 == null || list2.isEmpty()) {
            list = EmptyList.INSTANCE;
        } else {
            ArrayList arrayList = new ArrayList();
            // Results keep the order of the list, so the returned addresses follow the configured
            // order.
            for (String str2 : list2) {
                try {
                    arrayList.add(InetAddress.getByName(str2));
                } catch (UnknownHostException e) {
                    // A failing entry is reported and skipped, not rethrown, so one bad string
                    // does not fail the whole lookup.
                    metricaReporter.reportError("AddressUtils", "Failed to resolve ip address: " + str2, e);
                } catch (SecurityException e2) {
                    metricaReporter.reportError("AddressUtils", "Failed to resolve ip address: " + str2, e2);
                }
            }
            list = arrayList;
        }
        // Fall back to the system lookup when no configured address resolved
        if (list.isEmpty()) {
            try {
                // An UnknownHostException from getAllByName propagates unchanged; only a
                // NullPointerException is wrapped, with the original kept as the cause.
                InetAddress[] allByName = InetAddress.getAllByName(str);
                l_2.e("InetAddress.getAllByName(hostname)", allByName);
                list = ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException.initCause(e);
                // rethrow always throws, so the outer throw only ends this path and no
                // RuntimeException is ever built.
                throw rethrow(unknownHostException);
            }
        }
        return list;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
