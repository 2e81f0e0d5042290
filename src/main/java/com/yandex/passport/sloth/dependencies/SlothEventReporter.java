package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.SlothAnalyticsEvent;

import java.util.Map;

/**
 * Three channels: thrown errors, named events with string attributes, and analytics results.
 */
public interface SlothEventReporter {
    void reportError(Throwable throwable);

    void reportEvent(String str, Map<String, String> map);

    void reportResult(SlothAnalyticsEvent slothAnalyticsEvent);
}
