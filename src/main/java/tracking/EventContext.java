/*
 * Insertion-ordered string map, so values keep the order they were put in.
 */
package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values that the payment flow keeps for the events sent after them.
 */
public class EventContext {
    public final Map<String, String> values = new LinkedHashMap<>();
}
