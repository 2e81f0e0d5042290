/*
 * Keeps the current experiment values in SharedPreferences next to a reserved
 * __last__updated__time key. save wipes the file, rewrites only the values whose restrictions all
 * pass against the ExcluderHolder's context, and then stamps the time from TimeUtils.
 * getLastUpdatedTime reads that stamp back. withPrefix exports the stored values as strings under
 * prefixed keys and leaves the stamp out.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.SharedPreferences;

import com.yandex.passport.common.TimeUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExperimentsStorage {
    public final TimeUtils environment;
    public final SharedPreferences preferences;
    public final ExcluderHolder excluder;

    public ExperimentsStorage(TimeUtils timeUtils, SharedPreferences sharedPreferences, ExcluderHolder excluderHolder) {
        this.environment = timeUtils;
        this.preferences = sharedPreferences;
        this.excluder = excluderHolder;
    }

    public final HashMap withPrefix(String prefix) {
        HashMap hashMap = new HashMap();
        Map<String, ?> all = this.preferences.getAll();
        ii.l_2.e("experimentsPreferences.all", all);
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Skips the timestamp entry so the result holds only experiment values.
            if (!ii.l_2.a("__last__updated__time", entry.getKey())) {
                String key = entry.getKey();
                ii.l_2.e("map.key", key);
                // String.valueOf turns any stored type into text, so the result is a flat string
                // map.
                hashMap.put(prefix.concat(key), String.valueOf(entry.getValue()));
            }
        }
        return hashMap;
    }

    public final long getLastUpdatedTime() {
        // Returns 0 until the first save has written a stamp.
        return this.preferences.getLong("__last__updated__time", 0);
    }

    /**
     * Replaces the stored experiments with the values of config that none of their restrictions
     * excludes on this device, and marks the time of the update.
     */
    public final void save(ExperimentsConfig config) {
        // Clearing first drops keys that are absent from the new config, so the file mirrors the
        // latest config instead of merging with it.
        SharedPreferences.Editor editor = this.preferences.edit().clear();
        for (Map.Entry<String, String> entry : config.values.entrySet()) {
            List<ExperimentRestriction> restrictions = config.valueLists.get(entry.getKey());
            boolean excluded = false;
            if (restrictions != null) {
                for (ExperimentRestriction restriction : restrictions) {
                    // The non-short-circuit |= still calls excludes on the remaining restrictions
                    // after one has already excluded the value.
                    excluded |= restriction.excludes(this.excluder.excluder);
                }
            }
            if (!excluded) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        // The stamp goes into the same edit as the values, and apply persists them asynchronously
        // without blocking the caller.
        editor.putLong("__last__updated__time", this.environment.currentTimeMillis()).apply();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Map<String, ?> all = this.preferences.getAll();
        ii.l_2.e("experimentsPreferences.all", all);
        Iterator<? extends Map.Entry<String, ?>> it = all.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ?> next = it.next();
            if (sb.length() > 0) {
                sb.append(",\n");
            }
            sb.append(next.getKey());
            sb.append("=");
            sb.append(next.getValue());
        }
        return "{\n" + ((Object) sb) + "\n}";
    }
}
