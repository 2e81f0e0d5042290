// Stand-in for kotlin.collections.EmptyList under its obfuscated name; a is its instance.
package vh;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class w_2 {
    public static final List a = CollectionsKt.emptyList();

    private w_2() {
    }
}
