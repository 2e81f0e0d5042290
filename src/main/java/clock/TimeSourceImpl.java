/*
 * A clock backed by SystemClock.uptimeMillis, which does not advance while the device is in deep
 * sleep.
 */
package clock;

import android.os.SystemClock;

import metrics.DurationMillis;

/**
 * The uptime clock, the one frame and input timestamps are taken on.
 */
public final class TimeSourceImpl implements TimeSource {
    @Override
    public DurationMillis now() {
        return new DurationMillis(SystemClock.uptimeMillis());
    }
}
