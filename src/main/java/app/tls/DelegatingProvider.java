/*
 * Routes protocol selection to a ProtocolSelector that a factory creates lazily. Under the object
 * lock, the first selectProtocol or configureProtocols call with a socket the factory accepts
 * builds the delegate, and every later call reuses it, even for sockets the factory would not
 * match. Until then selectProtocol returns null and configureProtocols does nothing.
 */
package app.tls;

import okhttp3.Protocol;

import ii.l_2;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingProvider implements ProtocolSelector {
    public final DelegateFactory factory;
    /**
     * Guarded by this; null until the first matching socket arrives.
     */
    public ProtocolSelector delegate;

    public DelegatingProvider(DelegateFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        return this.factory.matchesSocket(socket);
    }

    @Override
    public final boolean handlesAll() {
        return true;
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        ProtocolSelector selected;
        // The delegate is created once, from the first socket the factory accepts.
        synchronized (this) {
            if (delegate == null && factory.matchesSocket(socket)) {
                delegate = factory.createDelegate(socket);
            }

            selected = delegate;
        }

        // The delegate is called outside the lock, so its work does not block other threads.
        return selected != null ? selected.selectProtocol(socket) : null;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String host, List<? extends Protocol> protocols) {
        l_2.f("protocols", protocols);
        ProtocolSelector selected;
        // Same lazy creation as selectProtocol, so either method may be the one that builds the
        // delegate.
        synchronized (this) {
            if (delegate == null && factory.matchesSocket(socket)) {
                delegate = factory.createDelegate(socket);
            }

            selected = delegate;
        }

        if (selected != null) {
            selected.configureProtocols(socket, host, protocols);
        }
    }

    /**
     * matchesSocket is always checked before createDelegate is called.
     */
    public interface DelegateFactory {
        boolean matchesSocket(SSLSocket socket);

        ProtocolSelector createDelegate(SSLSocket socket);
    }
}
