// Stands for the transport runtime's logging (com.google.android.datatransport.runtime.logging.Logging) under another name: debug is its d, tag its log tag.
package logging;

import com.google.android.datatransport.runtime.logging.Logging;

public final class Logs {
    private Logs() {
    }

    public static void debug(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }

    /**
     * Never cut to 23 characters, unlike Logging before API 26.
     */
    public static String tag(String tag) {
        return "TRuntime." + tag;
    }
}
