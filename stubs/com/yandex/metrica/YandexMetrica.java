// Stands for the analytics SDK's public entry point (the SDK is not served): events and errors go to
// the local event log of YandexMetricaInternal and to logcat.
package com.yandex.metrica;

import android.app.Activity;

import java.util.Map;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        YandexMetricaInternal.record(null, eventName, attributes, null);
    }

    public static void reportError(String message, Throwable error) {
        YandexMetricaInternal.record(null, "error: " + message, null, error);
    }

    public static void resumeSession(Activity activity) {
        YandexMetricaInternal.record(null, "session resumed: " + activity.getLocalClassName(), null, null);
    }

    public static void pauseSession(Activity activity) {
        YandexMetricaInternal.record(null, "session paused: " + activity.getLocalClassName(), null, null);
    }
}
