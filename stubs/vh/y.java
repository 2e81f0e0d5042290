// Stand-in for kotlin.collections.EmptySet under its obfuscated name; a is its instance.
package vh;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class y {
    public static final Set a = SetsKt.emptySet();

    private y() {
    }
}
