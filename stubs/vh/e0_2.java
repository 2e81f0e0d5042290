// Stand-in for kotlin.collections.MapsKt (toList) under its obfuscated name.
package vh;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class e0_2 {
    private e0_2() {
    }

    public static List<Pair> Q(Map<?, ?> map) {
        return (List<Pair>) (List) MapsKt.toList(map);
    }
}
