/*
 * Configures session tickets, the SNI host name and ALPN on sockets whose implementation class has
 * Conscrypt-style methods, looking those methods up once for each adapter. The static factory
 * matches sockets by package prefix and walks up to the class named OpenSSLSocketImpl. The
 * constructor then finds the four methods on that class. selectProtocol and configureProtocols
 * invoke those Method objects on any socket that is an instance of the class; other sockets get
 * null or are left unchanged.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * A Conscrypt-style socket class reached by reflection: session tickets, the host name and ALPN
 * through its own methods. FACTORY matches the sockets of the Play services security provider.
 */
public class SocketAdapterBase implements ProtocolSelector {
    public static final DelegatingProvider.DelegateFactory FACTORY = factory("com.google.android.gms.org.conscrypt");

    public final Class<? super SSLSocket> sslSocketClass;
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    public SocketAdapterBase(Class<? super SSLSocket> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
        try {
            // setUseSessionTickets uses getDeclaredMethod, so it must be declared on the found
            // class itself, while the other three may be inherited public methods; if any one is
            // missing, construction fails with an AssertionError.
            this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
            this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
            this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
            this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean isSupported(SSLSocket socket) {
        // isInstance also accepts subclasses, so every socket class that extends the found class
        // is handled.
        return sslSocketClass.isInstance(socket);
    }

    @Override
    public boolean handlesAll() {
        // Claims every socket only when running on Android.
        return Platform.Companion.isAndroid();
    }

    @Override
    public String selectProtocol(SSLSocket socket) {
        if (!isSupported(socket)) {
            return null;
        }
        try {
            // The protocol arrives as raw bytes and is decoded as UTF-8, so the bytes of h2 give
            // the string "h2"; null bytes mean nothing was chosen.
            byte[] protocol = (byte[]) getAlpnSelectedProtocol.invoke(socket);
            return protocol == null ? null : new String(protocol, StandardCharsets.UTF_8);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            // Older sockets throw here when no protocol was negotiated.
            if (e.getCause() instanceof NullPointerException && "ssl == null".equals(e.getCause().getMessage())) {
                return null;
            }
            // Any other exception thrown inside the socket's method becomes an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols) {
        if (!isSupported(socket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(socket, true);
            // A null host name skips only the SNI step; tickets and ALPN are still set.
            if (hostname != null) {
                setHostname.invoke(socket, hostname);
            }
            // concatLengthPrefixed writes each protocol name preceded by its length byte, so h2 is
            // written as the byte 2 followed by 'h' and '2'.
            setAlpnProtocols.invoke(socket, Platform.Companion.concatLengthPrefixed(protocols));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    /** Matches the sockets of the given package; the adapter works on their OpenSSLSocketImpl class. */
    public static DelegatingProvider.DelegateFactory factory(final String packageName) {
        return new DelegatingProvider.DelegateFactory() {
            @Override
            public boolean matchesSocket(SSLSocket socket) {
                // The appended dot keeps a package that merely shares the prefix from matching.
                return socket.getClass().getName().startsWith(packageName + ".");
            }

            @Override
            @SuppressWarnings("unchecked")
            public ProtocolSelector createDelegate(SSLSocket socket) {
                Class<?> socketClass = socket.getClass();
                // Matches on the simple name only, starting from the runtime class, so the first
                // class in the chain named OpenSSLSocketImpl is taken; a null superclass means the
                // top of the chain was reached without finding one.
                while (!"OpenSSLSocketImpl".equals(socketClass.getSimpleName())) {
                    socketClass = socketClass.getSuperclass();
                    if (socketClass == null) {
                        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socket);
                    }
                }
                // The cast holds because the found class is a superclass of the socket's own
                // class.
                return new SocketAdapterBase((Class<? super SSLSocket>) socketClass);
            }
        };
    }
}
