// Stand-in for the name of a kotlinx.coroutines.channels.BufferOverflow passed as its 1-based ordinal.
package overflow;

import kotlinx.coroutines.channels.BufferOverflow;

public final class OverflowNames {
    private OverflowNames() {
    }

    public static String nameOf(int overflow) {
        return BufferOverflow.values()[overflow - 1].name();
    }
}
