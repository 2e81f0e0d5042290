package app.di;

import app.pulse.ReportScheduler;
import app.webview.ChromeClient;

import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

/**
 * Holds a target for the host's callbacks: the web content screen for its chrome client, the
 * pulse reporter for its report timer, the tracker scope for time-to-interactive.
 */
public final class CallbackAdapter implements ChromeClient.ChooserListener, ReportScheduler.Host,
        TimeToInteractiveTracker.Listener {
    // Selects which kind of target this adapter serves.
    public final int type;
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
