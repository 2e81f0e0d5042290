/*
 * Keeps one histogram per name in a shared concurrent map.
 */
package app.metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's histograms by name; asking twice for one name gives the same histogram.
 */
public final class Histograms {
    public static final Map<String, Histogram> registry = new ConcurrentHashMap<>();

    private Histograms() {
    }

    public static Histogram create(int min, int max, int bucketCount, String name) {
        // computeIfAbsent builds at most one histogram per name; a later call with other bounds
        // gets the first one unchanged.
        return registry.computeIfAbsent(name, key -> new Histogram(key, min, max, bucketCount));
    }
}
