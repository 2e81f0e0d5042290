/*
 * Adds nothing to HandlerTimer but a 30-second first-upload delay constant; the TimerConfig goes
 * to the superclass unchanged.
 */
package app.pulse;

import app.config.TimerConfig;
import app.timer.HandlerTimer;

import java.util.concurrent.TimeUnit;

/**
 * Timer of the report upload.
 */
public final class UploadTimer extends HandlerTimer {

    /**
     * First upload runs this long after start().
     */
    public static final long DELAY_MS = TimeUnit.SECONDS.toMillis(30);

    public UploadTimer(TimerConfig config) {
        super(config);
    }
}
