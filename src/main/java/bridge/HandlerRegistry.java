/*
 * A lookup from method name to bridge handler, in which get and put both synchronize on the
 * registry itself.
 */
package bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The handlers of one bridge by method name, starting from the given ones (none when null).
 */
public final class HandlerRegistry {
    public final Map<String, BridgeHandler> handlers;

    public HandlerRegistry(Map<String, BridgeHandler> handlers) {
        // The given map is copied, so later changes to it do not reach this registry. A later put
        // for the same name replaces the earlier handler.
        this.handlers = handlers == null ? new HashMap<>() : new HashMap<>(handlers);
    }

    public final synchronized BridgeHandler get(String method) {
        return handlers.get(method);
    }

    public final synchronized void put(String method, BridgeHandler handler) {
        handlers.put(method, handler);
    }
}
