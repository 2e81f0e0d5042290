/*
 * Socket adapter that passes the given SSLSocket class to SocketAdapterBase.
 */
package app.tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class ReflectionSocketAdapter extends SocketAdapterBase {
    public ReflectionSocketAdapter(Class<? super SSLSocket> proto, Class<? super SSLSocketFactory> factory, Class<?> ext) {
        super(proto);
    }
}
