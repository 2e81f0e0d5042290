/*
 * Turns a peer's certificate chain into the verified chain the platform builds. It passes the
 * chain to checkServerTrusted with the auth type "RSA" and the hostname, and turns a rejection
 * into SSLPeerUnverifiedException with the original exception as its cause. Two cleaners are equal
 * when they wrap the same trust manager instance, which matches the identity-based hash.
 */
package app.tls;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Cleans a server's chain with the platform's trust manager extensions, which also apply the
 * network security config.
 */
public final class AndroidChainCleaner extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public AndroidChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Every element must be an X509Certificate; any other type makes toArray throw
        // ArrayStoreException.
        X509Certificate[] certificates = chain.toArray(new X509Certificate[0]);
        try {
            return (List<Certificate>) (List<?>) extensions.checkServerTrusted(certificates, "RSA", hostname);
        } catch (CertificateException e) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            throw exception;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares trustManager by reference and ignores the extensions.
        return other instanceof AndroidChainCleaner && ((AndroidChainCleaner) other).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }
}
