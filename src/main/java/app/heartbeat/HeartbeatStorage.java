/*
 * Keeps the last recorded time of each key in SharedPreferences and reports whether a new
 * timestamp falls on a different day than the stored one.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartbeatStorage {
    /**
     * Two timestamps count as the same day only when their day, month, year and zone-name text all
     * match.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartbeatStorage instance = null;
    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    /**
     * Synchronized so the read, compare and write for a key are not interleaved. A missing key, or
     * a different day, stores the new time and returns true. A same-day call returns false and
     * keeps the old time; for example, a key stored at 10:00 and checked at 18:00 the same day
     * gives false and stays at 10:00.
     */
    public final synchronized boolean recordIfNewDay(long currentTimeMillis, String key) {
        if (this.preferences.contains(key)) {
            Date date = new Date(this.preferences.getLong(key, -1L));
            Date date2 = new Date(currentTimeMillis);
            DateFormat simpleDateFormat = dateFormat;
            if (simpleDateFormat.format(date).equals(simpleDateFormat.format(date2))) {
                return false;
            }
            this.preferences.edit().putLong(key, currentTimeMillis).apply();
            return true;
        }
        this.preferences.edit().putLong(key, currentTimeMillis).apply();
        return true;
    }
}
