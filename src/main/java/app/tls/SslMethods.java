/*
 * Holder for three reflected Method objects named for setting, getting and removing ALPN
 * protocols; it only stores them and invokes none.
 */
package app.tls;

import java.lang.reflect.Method;

public final class SslMethods {
    public final Method setAlpnProtocols;
    public final Method getAlpnProtocol;
    public final Method removeAlpnProtocols;

    public SslMethods(Method setAlpnProtocols, Method getAlpnProtocol, Method removeAlpnProtocols) {
        this.setAlpnProtocols = setAlpnProtocols;
        this.getAlpnProtocol = getAlpnProtocol;
        this.removeAlpnProtocols = removeAlpnProtocols;
    }
}
