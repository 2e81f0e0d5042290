/*
 * A report timer that first fires fifteen seconds after start and picks its repeat interval from
 * the reporter's current connection type.
 */
package app.pulse;

import app.config.TimerConfig;
import app.di.CallbackAdapter;
import app.timer.HandlerTimer;

import java.util.concurrent.TimeUnit;

public final class ReportScheduler extends HandlerTimer {

    public static final long DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    public final Host host;

    public ReportScheduler(TimerConfig config, CallbackAdapter host) {
        super(config);
        this.host = host;
    }

    @Override
    public final void applyInterval() {
        // Для состояний соединения 3–5 используется длинный интервал
        int connectionType = ((PulseReporter) ((CallbackAdapter) host).target).receiver.connectionType;
        setInterval(connectionType == 3 || connectionType == 4 || connectionType == 5
            ? PulseReporter.LONG_INTERVAL_MS : PulseReporter.SHORT_INTERVAL_MS);
    }

    public interface Host {}

}
