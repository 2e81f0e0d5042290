/*
 * Result of a flags load: the list of flag entries plus a flat string map of values, both held as
 * final references set at construction.
 */
package app.flags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlagsSnapshot {
    public final List<FlagEntry> entries;
    public final Map<String, String> values;

    public FlagsSnapshot(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        this.entries = arrayList;
        this.values = linkedHashMap;
    }
}
