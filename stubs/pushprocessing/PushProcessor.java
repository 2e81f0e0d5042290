// Stands for the push SDK's message processor (the maker's push SDK is not served).
package pushprocessing;

import java.util.Map;

/**
 * Hands a received message to its handlers in order until one takes it.
 */
public final class PushProcessor {
    public final Object proxyHolder;
    public final PushHandler[] handlers;

    public PushProcessor(Object proxyHolder, PushHandler... handlers) {
        this.proxyHolder = proxyHolder;
        this.handlers = handlers;
    }

    public boolean handle(Map<String, String> data) {
        for (PushHandler handler : handlers) {
            if (handler.handle(data)) {
                return true;
            }
        }
        return false;
    }
}
