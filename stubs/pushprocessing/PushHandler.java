// Stands for the push SDK's handler of one kind of push message (the maker's push SDK is not served).
package pushprocessing;

import java.util.Map;

public interface PushHandler {
    /** True when this handler took the message. */
    boolean handle(Map<String, String> data);
}
