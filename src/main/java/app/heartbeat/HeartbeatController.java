/*
 * Decides which daily heartbeats are due for a key. checkHeartbeat checks the given key and the
 * shared "fire-global" key in HeartbeatStorage against the current time. Each check records the
 * time and returns true only when that key has no stamp from the same day. The two answers are
 * folded into a code from 1 to 4.
 */
package app.heartbeat;

import aa.u_2;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartbeatController implements HeartbeatChecker {
    public static final HeartbeatThreadFactory threadFactory = new HeartbeatThreadFactory();
    public final ja.a_2<HeartbeatStorage> storageProvider;

    public HeartbeatController(Context context) {
        u_2 lazyStorage = new u_2<>(new HeartbeatStorageProvider(context));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.storageProvider = lazyStorage;
    }

    // 4: both the key and "fire-global" are due today, 3: only "fire-global", 2: only the key, 1: neither
    @Override
    public final int checkHeartbeat(String str) {
        // One timestamp serves both checks, so the key and the global entry are judged against the
        // same moment.
        long currentTimeMillis = System.currentTimeMillis();
        boolean recordIfNewDay = this.storageProvider.get().recordIfNewDay(currentTimeMillis, str);
        HeartbeatStorage heartbeatStorage = this.storageProvider.get();
        boolean recordIfNewDay2;
        synchronized (heartbeatStorage) {
            recordIfNewDay2 = heartbeatStorage.recordIfNewDay(currentTimeMillis, "fire-global");
        }
        if (recordIfNewDay && recordIfNewDay2) {
            return 4;
        }
        if (recordIfNewDay2) {
            return 3;
        }
        if (recordIfNewDay) {
            return 2;
        }
        return 1;
    }
}
