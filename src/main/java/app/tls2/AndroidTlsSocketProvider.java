/*
 * Supplies the Android TLS hooks that OkHttp's platform layer calls, for devices on API 29 and
 * newer. The constructor builds an ordered list of protocol selectors once. configureTlsSocket and
 * selectProtocol both walk that list and hand the socket to the first selector whose isSupported
 * accepts it, so list order decides which adapter handles a socket. Certificate chain cleaning
 * goes through X509TrustManagerExtensions when the trust manager can be wrapped, and cleartext
 * checks defer to the system NetworkSecurityPolicy.
 */
package app.tls2;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import app.tls.AndroidChainCleaner;
import app.tls.AndroidSocketAdapter;
import app.tls.ConscryptSocketAdapter;
import app.tls.DelegatingProvider;
import app.tls.JdkSocketAdapter;
import app.tls.ProtocolSelector;
import app.tls.SocketAdapterBase;

import okhttp3.Protocol;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.CertificateChainCleaner;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsSocketProvider extends SocketPlatform {
    public static final Companion COMPANION = new Companion();
    /**
     * True only when SocketPlatform.Android reports itself available and the device runs API 29 or
     * later; computed once, at class load.
     */
    public static final boolean isSupported;
    public final ArrayList<ProtocolSelector> providers;

    static {
        isSupported = SocketPlatform.Android.isAvailable() && Build.VERSION.SDK_INT >= 29;
    }

    public AndroidTlsSocketProvider() {
        ProtocolSelector protocolSelector;
        // Slot order is priority order: AndroidSocketAdapter first, then the three delegating
        // providers, with the JDK one last.
        ProtocolSelector[] selectors = new ProtocolSelector[4];
        if (SocketPlatform.Android.isAvailable() && Build.VERSION.SDK_INT >= 29) {
            protocolSelector = new AndroidSocketAdapter();
        } else {
            // Below API 29 this slot stays null and filterNotNullTo drops it, so the list then
            // holds at most three entries.
            protocolSelector = null;
        }
        selectors[0] = protocolSelector;
        selectors[1] = new DelegatingProvider(SocketAdapterBase.FACTORY);
        selectors[2] = new DelegatingProvider(ConscryptSocketAdapter.FACTORY);
        selectors[3] = new DelegatingProvider(JdkSocketAdapter.FACTORY);
        ArrayList asList = ArraysKt.filterNotNullTo(selectors, new ArrayList());
        ArrayList arrayList = new ArrayList();
        // Only selectors whose handlesAll returns true are kept; one that returns false here is
        // never consulted by configureTlsSocket or selectProtocol.
        for (Object obj : asList) {
            if (((ProtocolSelector) obj).handlesAll()) {
                arrayList.add(obj);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // The constructor throws IllegalArgumentException for trust managers it cannot wrap,
            // which leaves extensions null.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // unsupported trust manager: fall back to the default cleaner below
        }
        if (extensions != null) {
            cleaner = new AndroidChainCleaner(trustManager, extensions);
        }
        // The superclass cleaner is used only when cleaner is still null.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    public final void configureTlsSocket(SSLSocket sSLSocket, String str, List<? extends Protocol> list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        // Linear search for the first selector that accepts this socket; when the list runs out,
        // the do-while ends with obj set to null.
        Iterator<ProtocolSelector> it = this.providers.iterator();
        Object obj;
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (!((ProtocolSelector) obj).isSupported(sSLSocket));
        ProtocolSelector protocolSelector = (ProtocolSelector) obj;
        // If no selector accepts the socket, it is left unconfigured and the call returns without
        // error.
        if (protocolSelector != null) {
            protocolSelector.configureProtocols(sSLSocket, str, list);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean isCleartextTrafficPermitted(String str) {
        Intrinsics.checkNotNullParameter(str, "hostname");
        // The per-host decision comes from the platform policy, which applies the app's network
        // security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }

    @Override
    public final String selectProtocol(SSLSocket sSLSocket) {
        Object obj;
        Iterator<ProtocolSelector> it = this.providers.iterator();
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (!((ProtocolSelector) obj).isSupported(sSLSocket));
        ProtocolSelector protocolSelector = (ProtocolSelector) obj;
        // Returns what the first accepting selector reports; null when no selector accepts the
        // socket.
        if (protocolSelector != null) {
            return protocolSelector.selectProtocol(sSLSocket);
        }
        return null;
    }

    public static final class Companion {
    }
}
