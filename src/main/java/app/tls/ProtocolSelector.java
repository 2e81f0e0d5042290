package app.tls;

import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Chooses and configures application protocols on TLS sockets.
 */
public interface ProtocolSelector {
    /** Returns whether this selector applies to the given socket. */
    boolean isSupported(SSLSocket socket);

    /** Returns whether this selector can handle any socket. */
    boolean handlesAll();

    /** Returns the selected protocol, or null if there is none. */
    String selectProtocol(SSLSocket socket);

    /** Configures the given protocols on the socket. */
    void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols);
}
