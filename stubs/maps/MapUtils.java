// Stand-in for an R8-outlined Map.put call under another name.
package maps;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void put(Map map, Object key, Object value) {
        map.put(key, value);
    }
}
