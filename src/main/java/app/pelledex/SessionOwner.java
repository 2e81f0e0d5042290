/*
 * Holds what session tasks need to reach the service and builds the request bundles they send; the
 * static helpers return a new bundle or list on each call, and the one shared logger tags every
 * failure report the same way.
 */
package app.pelledex;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Client side of the asset-pack session service: its package name, the connection whose service
 * the session tasks call, and the request bundles they send.
 */
public final class SessionOwner {
    public static final Logger logger = new Logger("AssetPackService");
    public final String packageName;
    public final Connection connection;

    public SessionOwner(String packageName, Connection connection) {
        this.packageName = packageName;
        this.connection = connection;
    }

    public static Bundle defaultOptions() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 20002);
        return bundle;
    }

    /**
     * One bundle per installed pack: its name and version.
     */
    public static List<Bundle> buildPackList(Map<String, Long> packs) {
        ArrayList<Bundle> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : packs.entrySet()) {
            Bundle bundle = new Bundle();
            bundle.putString("installed_asset_module_name", entry.getKey());
            // The value is unboxed for putLong, so a null version throws; an empty map gives an
            // empty list.
            bundle.putLong("installed_asset_module_version", entry.getValue());
            list.add(bundle);
        }
        return list;
    }

    public static final class Connection {
        /**
         * Volatile, so a service set on one thread is seen by tasks running on another.
         */
        public volatile r9.SessionService service;
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public final void error(Throwable throwable, String call) {
            // Logs at error level as "<call> failed" together with the throwable's stack trace.
            Log.e(this.tag, call + " failed", throwable);
        }
    }
}
