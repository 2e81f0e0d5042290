// Stands for the debug log's levels (logging.LogLevel) under their shrunk name.
package d4;

import logging.LogLevel;

public final class d_2 {
    public static final LogLevel DEBUG = LogLevel.DEBUG;
    public static final LogLevel ERROR = LogLevel.ERROR;

    private d_2() {
    }
}
