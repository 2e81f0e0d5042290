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
        boolean handled = false;
        for (PushHandler handler : handlers) {
            handled |= handler.handle(data);
        }
        return handled;
    }
}
