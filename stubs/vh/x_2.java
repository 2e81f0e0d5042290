// Stand-in for kotlin.collections.EmptyMap under its obfuscated name; a is its instance.
package vh;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class x_2 {
    public static final Map a = MapsKt.emptyMap();

    private x_2() {
    }
}
