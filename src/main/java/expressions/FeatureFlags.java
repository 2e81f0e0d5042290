/*
 * Keeps flags by name in one shared ConcurrentHashMap, so threads can register and read them
 * without locking; null names or null flags are rejected.
 */
package expressions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of feature flags by name.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public final Map<String, FeatureFlag> flags = new ConcurrentHashMap<>();
}
