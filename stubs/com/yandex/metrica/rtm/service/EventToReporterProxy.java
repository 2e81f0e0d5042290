// Stands for the analytics SDK's real-time event proxy (the SDK is not served): each bundle goes to
// the local event log as one event.
package com.yandex.metrica.rtm.service;

import android.os.Bundle;

import com.yandex.metrica.YandexMetrica;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventToReporterProxy {
    public final void reportData(Bundle bundle) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            attributes.put(key, bundle.get(key));
        }
        YandexMetrica.reportEvent("rtm_event", attributes);
    }
}
