/*
 * Forwards analytics events to the reporter held in a. b passes a ready map through unchanged,
 * while report first turns the web page's string params into an event name and a value map.
 */
package com.yandex.go.platform.analytics;

import java.util.Map;

import app.api.MetricaReporter;
import attribution.AdjustDelegate;

/**
 * Reports the platform's analytics events to the analytics SDK; c holds the start time of the
 * process that the startup events belong to.
 */
public final class PlatformAnalytics {
    public final MetricaReporter a;
    public final AdjustDelegate eventReporter;
    public final StartTime c = new StartTime();

    public PlatformAnalytics(MetricaReporter metricaReporter, AdjustDelegate eventReporter) {
        this.a = metricaReporter;
        this.eventReporter = eventReporter;
    }

    public final void b(String event, Map<String, ? extends Object> params) {
        a.reportEvent(event, params);
    }

    /**
     * Reports an event the web page sent: without a name the first param is the name, and the
     * next one, when given, a JSON object of its values.
     */
    public final void report(String event, String[] params) {
        // next counts the params used up as the name. For example, report(null, ["goal",
        // "{"x":1}"]) sends goal with {x=1}, and report("e", ["{}"]) parses params[0]. Params
        // after the JSON one are ignored, and params is read even when event is given.
        int next = 0;
        if (event == null) {
            if (params.length == 0) {
                return;
            }
            event = params[next++];
        }
        Map<String, Object> values = new java.util.LinkedHashMap<>();
        if (next < params.length) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(params[next]);
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.get(key));
                }
            } catch (org.json.JSONException e) {
                // A malformed JSON param is reported as an error, and the event still goes out
                // with an empty map.
                a.reportError("PlatformAnalytics", "Wrong event params", e);
            }
        }
        a.reportEvent(event, values);
    }

    public static final class StartTime {
        public Long a;
    }
}
