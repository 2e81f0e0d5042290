/*
 * Checks how AndroidTlsSocketProvider configures ALPN and reads the chosen protocol back when only
 * its catch-all selector takes the socket. PlainSocket is a bare SSLSocket that keeps the
 * SSLParameters it is given and returns a settable negotiated protocol. Whatever the provider
 * writes can therefore be read straight back.
 */
package app.tls2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.tls.DelegatingProvider;
import java.util.Arrays;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidTlsSocketProviderTest {
    /** A socket of no known TLS library: only the last, catch-all selector takes it. */
    private static final class PlainSocket extends SSLSocket {
        SSLParameters parameters = new SSLParameters();
        /**
         * Starts empty, which is how an SSLSocket reports that no protocol was negotiated.
         */
        String negotiated = "";

        @Override public SSLParameters getSSLParameters() { return parameters; }
        /**
         * Keeps the given parameters object, so the ALPN list set by the provider is visible
         * through getSSLParameters.
         */
        @Override public void setSSLParameters(SSLParameters params) { parameters = params; }
        @Override public String getApplicationProtocol() { return negotiated; }
        @Override public String[] getSupportedCipherSuites() { return new String[0]; }
        @Override public String[] getEnabledCipherSuites() { return new String[0]; }
        @Override public void setEnabledCipherSuites(String[] suites) { }
        @Override public String[] getSupportedProtocols() { return new String[0]; }
        @Override public String[] getEnabledProtocols() { return new String[0]; }
        @Override public void setEnabledProtocols(String[] protocols) { }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener listener) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean mode) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean need) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean want) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean flag) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }

    @Test
    public void alpnGoesToTheFirstSelectorThatTakesTheSocket() {
        AndroidTlsSocketProvider provider = new AndroidTlsSocketProvider();
        // Off a device only the three deferred selectors stay.
        assertEquals(3, provider.providers.size());
        assertTrue(provider.providers.get(0) instanceof DelegatingProvider);

        PlainSocket socket = new PlainSocket();
        provider.configureTlsExtensions(socket, "example.test", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1));
        // HTTP/1.0 is dropped from the ALPN list and the rest keep their order: h2, then http/1.1.
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());

        // Nothing negotiated reads as no protocol.
        assertNull(provider.getSelectedProtocol(socket));
        socket.negotiated = "h2";
        // A negotiated name is returned as it is.
        assertEquals("h2", provider.getSelectedProtocol(socket));
    }
}
