// Stands for the analytics SDK's reporter interface (the SDK is not served).
package com.yandex.metrica;

import java.util.Map;

public interface IReporterInternal {
    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportUnhandledException(Throwable exception);

    void reportError(String message, Throwable error);

    void putAppEnvironmentValue(String key, String value);
}
