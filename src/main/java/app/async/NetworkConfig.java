/*
 * Immutable value object holding client network settings: a console logging flag, a nullable
 * SslContextCreator, the OkHttp interceptor list and a nullable Dns. equals, hashCode and toString
 * are written by hand over these fields, so two configs built from equal parts compare equal.
 */
package app.async;

import ii.Intrinsics;
import java.util.List;

public final class NetworkConfig {
    public final okhttp3.Dns dns;
    public final List<okhttp3.Interceptor> interceptors;
    public final boolean isConsoleLoggingEnabled;
    public final SslContextCreator sslContextCreator;

    public NetworkConfig(boolean isConsoleLoggingEnabled, SslContextCreator sslContextCreator, List<okhttp3.Interceptor> list, okhttp3.Dns dns) {
        Intrinsics.f("interceptors", list);
        this.isConsoleLoggingEnabled = isConsoleLoggingEnabled;
        this.sslContextCreator = sslContextCreator;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show up in this config and in its hash.
        this.interceptors = list;
        this.dns = dns;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkConfig)) {
            return false;
        }
        NetworkConfig networkConfig = (NetworkConfig) other;
        if (this.isConsoleLoggingEnabled != networkConfig.isConsoleLoggingEnabled) {
            return false;
        }
        if (!Intrinsics.a(this.sslContextCreator, networkConfig.sslContextCreator)) {
            return false;
        }
        if (!Intrinsics.a(this.interceptors, networkConfig.interceptors)) {
            return false;
        }
        if (!Intrinsics.a(null, null)) {
            return false;
        }
        return Intrinsics.a(this.dns, networkConfig.dns);
    }

    @Override
    public final int hashCode() {
        int loggingHash = this.isConsoleLoggingEnabled ? 1 : 0;
        int hash = loggingHash * 31;
        SslContextCreator creator = this.sslContextCreator;
        int hash1 = (hash + (creator == null ? 0 : creator.hashCode())) * 31;
        // Example: logging on, null creator and dns, empty interceptor list (hash 1): 31, then
        // 961, then ((1+961)*31+0)*31 = 924482.
        int hash2 = ((this.interceptors.hashCode() + hash1) * 31 + 0) * 31;
        okhttp3.Dns dns = this.dns;
        return hash2 + (dns != null ? dns.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConfig(isConsoleLoggingEnabled=" + this.isConsoleLoggingEnabled + ", sslContextCreator=" + this.sslContextCreator + ", interceptors=" + this.interceptors + ", stethoProxy=null, dns=" + this.dns + ')';
    }
}
