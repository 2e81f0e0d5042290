package app.api;

import o9.e2_2;

/**
 * Registers a listener under a string key.
 */
public interface ResultListenerRegistry {
    void registerListener(String str, e2_2 listener);
}
