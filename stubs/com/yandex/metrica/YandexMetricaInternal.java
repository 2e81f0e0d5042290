// Stands for the analytics SDK's internal entry point (the SDK is not served): reporters keep their
// events in a local log, identifiers are made once per install and kept in preferences.
package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class YandexMetricaInternal {
    public static final String UUID_KEY = "yandex_mobile_metrica_uuid";
    public static final String DEVICE_ID_KEY = "yandex_mobile_metrica_device_id";

    public static final List<Event> events = new ArrayList<>();
    public static final Map<String, String> errorEnvironment = new LinkedHashMap<>();
    private static final Map<String, Reporter> reporters = new HashMap<>();

    private YandexMetricaInternal() {
    }

    public static synchronized IReporterInternal getReporter(Context context, String apiKey) {
        Reporter reporter = reporters.get(apiKey);
        if (reporter == null) {
            reporter = new Reporter(apiKey);
            reporters.put(apiKey, reporter);
        }
        return reporter;
    }

    public static synchronized void putErrorEnvironmentValue(String key, String value) {
        if (value == null) {
            errorEnvironment.remove(key);
        } else {
            errorEnvironment.put(key, value);
        }
    }

    public static void reportDiagnosticEvent(String event, String message) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("message", message);
        record(null, event, attributes, null);
    }

    /**
     * This never gives null, because a missing identifier is made and stored on the spot. The
     * SDK's getUuid can return null until its startup request has finished.
     */
    public static String getUuid(Context context) {
        return identifier(context, UUID_KEY);
    }

    public static String getDeviceId(Context context) {
        return identifier(context, DEVICE_ID_KEY);
    }

    /**
     * Answers with the requested identifiers; a key the SDK does not know fails the request.
     */
    public static void requestStartupIdentifiers(Context context, IIdentifierCallback callback, String... keys) {
        Map<String, String> identifiers = new HashMap<>();
        for (String key : keys) {
            // Only the uuid and device id keys are served here. Any other key, including ones the
            // SDK answers, fails the whole request with INVALID_RESPONSE, and the identifiers
            // already collected are dropped.
            if (!UUID_KEY.equals(key) && !DEVICE_ID_KEY.equals(key)) {
                callback.onRequestError(IIdentifierCallback.Reason.INVALID_RESPONSE);
                return;
            }
            identifiers.put(key, identifier(context, key));
        }
        // The callback runs on the calling thread before this method returns, whereas the SDK can
        // answer later, after its startup request.
        callback.onReceive(identifiers);
    }

    private static synchronized String identifier(Context context, String key) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("metrica_identifiers", Context.MODE_PRIVATE);
        String value = preferences.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }

    static synchronized void record(String apiKey, String name, Map<String, Object> attributes, Throwable error) {
        events.add(new Event(apiKey, name, attributes == null ? null : new HashMap<>(attributes), error));
        Log.i("Metrica", name + (attributes == null ? "" : " " + attributes), error);
    }

    public static final class Event {
        public final String apiKey;
        public final String name;
        public final Map<String, Object> attributes;
        public final Throwable error;

        Event(String apiKey, String name, Map<String, Object> attributes, Throwable error) {
            this.apiKey = apiKey;
            this.name = name;
            this.attributes = attributes;
            this.error = error;
        }
    }

    static final class Reporter implements IReporterInternal {
        final String apiKey;
        final Map<String, String> environment = new LinkedHashMap<>();

        Reporter(String apiKey) {
            this.apiKey = apiKey;
        }

        @Override
        public void reportEvent(String eventName, Map<String, Object> attributes) {
            record(apiKey, eventName, attributes, null);
        }

        @Override
        public void reportUnhandledException(Throwable exception) {
            Map<String, Object> attributes = new HashMap<>(environment);
            record(apiKey, "unhandled_exception", attributes, exception);
        }

        @Override
        public void reportError(String message, Throwable error) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("message", message);
            record(apiKey, "error", attributes, error);
        }

        @Override
        public synchronized void putAppEnvironmentValue(String key, String value) {
            environment.put(key, value);
        }
    }
}
