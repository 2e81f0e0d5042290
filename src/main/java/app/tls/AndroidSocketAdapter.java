/*
 * Lets a TLS client use the platform's own SSLSocket on API 29 and later. It reports which sockets
 * it supports, turns on session tickets and sets the ALPN names on a socket, and reads back the
 * negotiated protocol afterwards.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * The platform's own TLS sockets from API 29: session tickets and ALPN through the public SSLSockets
 * and SSLParameters calls.
 */
@SuppressLint("NewApi")
public final class AndroidSocketAdapter implements ProtocolSelector {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final boolean handlesAll() {
        // True only on Android at API 29 or newer, which is where SSLSockets and the ALPN calls on
        // SSLParameters exist.
        return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        String protocol;
        try {
            protocol = socket.getApplicationProtocol();
        } catch (UnsupportedOperationException e) {
            // Thrown by sockets that don't do ALPN.
            return null;
        }
        // An empty string and null both mean no protocol was negotiated, and both are returned as
        // null.
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols) {
        try {
            SSLSockets.setUseSessionTickets(socket, true);
            SSLParameters parameters = socket.getSSLParameters();
            // alpnProtocolNames turns the Protocol list into the names sent in ALPN, keeping the
            // given order.
            parameters.setApplicationProtocols(Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
            socket.setSSLParameters(parameters);
        } catch (IllegalArgumentException e) {
            // The method declares no checked exceptions, so the IllegalArgumentException is
            // wrapped in an IOException and rethrown unchecked.
            throw new UncheckedIOException(new IOException("Android internal error", e));
        }
    }
}
