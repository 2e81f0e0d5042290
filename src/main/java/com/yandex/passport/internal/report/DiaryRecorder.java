/*
 * Sink for finished reports: receives the dotted event name and the name-to-value parameter map.
 */
package com.yandex.passport.internal.report;

import java.util.Map;

public interface DiaryRecorder {
    void report(String str, Map<String, String> map);
}
