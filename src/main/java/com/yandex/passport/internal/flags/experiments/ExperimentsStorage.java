package com.yandex.passport.internal.flags.experiments;

import android.content.SharedPreferences;

import com.yandex.passport.common.TimeUtils;

import java.util.HashMap;
import java.util.Iterator;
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

    /**
     * Returns every stored preference except the last-update timestamp, with each key prefixed and
     * each value turned into a string via String.valueOf.
     */
    public final HashMap withPrefix(String prefix) {
        HashMap hashMap = new HashMap();
        Map<String, ?> all = this.preferences.getAll();
        ii.l_2.e("experimentsPreferences.all", all);
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // The timestamp key is bookkeeping, not an experiment value, so it is left out of the
            // result.
            if (!ii.l_2.a("__last__updated__time", entry.getKey())) {
                String key = entry.getKey();
                ii.l_2.e("map.key", key);
                hashMap.put(prefix.concat(key), String.valueOf(entry.getValue()));
            }
        }
        return hashMap;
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
