// Stand-in for OkHttp's okhttp3.internal.platform.Platform under the names configureTlsSocket (configureTlsExtensions) and selectProtocol (getSelectedProtocol).
package app.tls2;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public class SocketPlatform extends Platform {
    public void configureTlsSocket(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        configureTlsSocket(sslSocket, hostname, protocols);
    }

    public String selectProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return selectProtocol(sslSocket);
    }

    public static final class Android {
        private Android() {
        }

        public static boolean isAvailable() {
            return Platform.Companion.isAndroid();
        }
    }
}
