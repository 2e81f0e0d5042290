/*
 * FlagsState calls updateFlags, and calls loadAllFlags only when updateFlags returned true.
 * saveFlags prunes the stored values to the given map.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the log values of the flags, as a set of values per log key.
 */
public interface FlagStore {
    /**
     * Adds each value to the set under its key; true when some value was new.
     */
    boolean updateFlags(Map<String, String> map);

    /**
     * Keeps, of the stored values, only those the given map still holds.
     */
    void saveFlags(LinkedHashMap linkedHashMap);

    LinkedHashMap loadAllFlags();
}
