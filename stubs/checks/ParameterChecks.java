// Stand-in for kotlin.jvm.internal.Intrinsics under another name.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
