/*
 * Carries the final event name and its serializable params map as handed to an EventReporter.
 */
package analytics;

import ii.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventPayload {
    public final String name;
    public final Map<String, Object> params;

    public EventPayload(String name, LinkedHashMap params) {
        Intrinsics.f("name", name);
        this.name = name;
        this.params = params;
    }
}
