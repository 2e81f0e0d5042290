/*
 * Helper that cannot be instantiated. Its register call stores a handler under its method name in
 * the given HandlerRegistry, and it keeps no state itself.
 */
package registry;

import bridge.BridgeHandler;
import bridge.HandlerRegistry;

/**
 * Registers bridge methods; a later registration of a name replaces the earlier one.
 */
public final class BridgeRegistry {
    private BridgeRegistry() {
    }

    public static void register(HandlerRegistry registry, String method, BridgeHandler handler) {
        registry.put(method, handler);
    }
}
