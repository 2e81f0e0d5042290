/*
 * Sets up session tickets and ALPN on sockets that a Conscrypt library on the classpath claims as
 * its own, by calling static methods of org.conscrypt.Conscrypt through reflection. FACTORY
 * decides a match by asking Conscrypt.isConscrypt about the socket, and createDelegate wraps the
 * class that conscryptClass finds. Each adapter method checks the socket again through FACTORY
 * before it calls in, so a socket that isn't matched gets null or is left unchanged.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * Sockets of a bundled Conscrypt, through its static Conscrypt API looked up by reflection (the
 * app doesn't ship Conscrypt, so FACTORY matches nothing without it).
 */
public final class ConscryptSocketAdapter implements ProtocolSelector {
    public static final DelegatingProvider.DelegateFactory FACTORY = new DelegatingProvider.DelegateFactory() {
        @Override
        public boolean matchesSocket(SSLSocket socket) {
            Class<?> conscrypt = conscryptClass();
            // If the Conscrypt class can't be loaded, no socket matches.
            if (conscrypt == null) {
                return false;
            }
            try {
                return (Boolean) conscrypt.getMethod("isConscrypt", SSLSocket.class).invoke(null, socket);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure, such as a missing isConscrypt method, counts as no match
                // instead of an error.
                return false;
            }
        }

        @Override
        public ProtocolSelector createDelegate(SSLSocket socket) {
            return new ConscryptSocketAdapter(conscryptClass());
        }
    };

    public final Class<?> conscrypt;

    public ConscryptSocketAdapter(Class<?> conscrypt) {
        this.conscrypt = conscrypt;
    }

    static Class<?> conscryptClass() {
        try {
            return Class.forName("org.conscrypt.Conscrypt");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Looks the static method up on the held class and invokes it with a null receiver, since the
     * methods are static; a missing, inaccessible or throwing method ends in an AssertionError
     * that wraps the cause.
     */
    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = conscrypt.getMethod(name, types);
            return method.invoke(null, args);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        return FACTORY.matchesSocket(socket);
    }

    @Override
    public final boolean handlesAll() {
        // Depends only on whether a class was given, never on a particular socket.
        return conscrypt != null;
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        // The negotiated protocol name, cast from what Conscrypt returns, or null for a socket
        // that Conscrypt doesn't claim.
        return isSupported(socket) ? (String) call("getApplicationProtocol", new Class<?>[]{SSLSocket.class}, socket) : null;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols) {
        if (!isSupported(socket)) {
            return;
        }
        // Session tickets are turned on first, then the ALPN list is set; alpnProtocolNames maps
        // the OkHttp protocols to their ALPN identifier strings.
        call("setUseSessionTickets", new Class<?>[]{SSLSocket.class, boolean.class}, socket, true);
        call("setApplicationProtocols", new Class<?>[]{SSLSocket.class, String[].class}, socket,
                Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
    }
}
