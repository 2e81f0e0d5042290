/*
 * Reports errors, with an optional extra string, and events that carry attribute maps.
 */
package app.api;

import java.util.Map;

public interface MetricaReporter {
    void logError(String str, Throwable th);

    void reportError(String str, String str2, Throwable th);

    void reportError(String str, Throwable th);

    void reportEvent(String str, Map<String, ? extends Object> map);
}
