/*
 * Process-wide singleton holding one insertion-ordered cache map, shared by every reader of
 * INSTANCE.
 */
package app.flags;

import java.util.LinkedHashMap;

public final class FlagsHolder {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final LinkedHashMap cache = new LinkedHashMap();
}
