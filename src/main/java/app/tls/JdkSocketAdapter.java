/*
 * Handles ALPN for any socket through the standard SSLSocket and SSLParameters API, with no
 * reflection. Its FACTORY and isSupported accept every socket, which makes it the catch-all.
 * configureProtocols writes the protocol list, and selectProtocol reads back what the handshake
 * chose.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * Any other socket: ALPN through the standard SSLParameters and SSLSocket calls. FACTORY matches
 * every socket, so it comes last in the order.
 */
public final class JdkSocketAdapter implements ProtocolSelector {
    public static final DelegatingProvider.DelegateFactory FACTORY = new DelegatingProvider.DelegateFactory() {
        @Override
        public boolean matchesSocket(SSLSocket socket) {
            return true;
        }

        @Override
        public ProtocolSelector createDelegate(SSLSocket socket) {
            return new JdkSocketAdapter();
        }
    };

    @Override
    public final boolean isSupported(SSLSocket socket) {
        return true;
    }

    @Override
    public final boolean handlesAll() {
        return true;
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        String protocol;
        try {
            // Socket classes without ALPN support throw UnsupportedOperationException here, and
            // that is read as no protocol.
            protocol = socket.getApplicationProtocol();
        } catch (UnsupportedOperationException e) {
            return null;
        }
        // Null means nothing has been determined yet, and empty means no application protocol was
        // used, so callers only ever see a real name or null.
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols) {
        // getSSLParameters returns a copy, so the new protocol list only takes effect once
        // setSSLParameters writes it back.
        SSLParameters parameters = socket.getSSLParameters();
        parameters.setApplicationProtocols(Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
        socket.setSSLParameters(parameters);
    }
}
