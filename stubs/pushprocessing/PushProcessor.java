// Stands for the push SDK's message processor (the maker's push SDK is not served).
package pushprocessing;

import java.util.Map;

/**
 * Offers a received message to each of its handlers in order; true when one of them took it.
 */
public final class PushProcessor {
    public final Object proxyHolder;
    public final PushHandler[] handlers;

    public PushProcessor(Object proxyHolder, PushHandler... handlers) {
        this.proxyHolder = proxyHolder;
        this.handlers = handlers;
    }

    public boolean handle(Map<String, String> data) {
        boolean handled = handleProxy(data);
        for (PushHandler handler : handlers) {
            handled |= handler.handle(data);
        }
        return handled;
    }

    /** A push carrying proxy sources (a JSON list of hosts) goes to the host's proxy controller. */
    private boolean handleProxy(Map<String, String> data) {
        String sources = data.get("proxy_sources");
        if (sources == null || !(proxyHolder instanceof bradenix.ProxyControllerHolder)) {
            return false;
        }
        ((bradenix.ProxyControllerHolder) proxyHolder).proxyController.setProxyHost(sources);
        return true;
    }
}
