/*
 * Holds what a source's score reports need: the reporter, the source, a mutable startup type and a
 * handler. Report tasks read these fields when they run, so they always see the tracker's current
 * values.
 */
package tracking;

import android.os.Handler;

import metrics.MetricsReporter;
import metrics.MetricsSource;
import metrics.score.ScoreCalculator;
import startup.StartupTypeProvider;

/**
 * Reports one source's total score; after the first report every later start counts as warm.
 */
public class ScoreTracker {
    public final MetricsReporter reporter;
    public final MetricsSource scoreName;
    /**
     * Starts with the constructor's startup type. Its public type field can change later, and
     * every reader sees the new value.
     */
    public final StartupState startupState;
    public final Handler handler;
    /**
     * Created in a field initializer with this, so the listener always points back at the tracker
     * that owns it.
     */
    public final CalculatorListener listener = new CalculatorListener(this);

    public ScoreTracker(MetricsReporter reporter, MetricsSource scoreName, String startupType, Handler handler) {
        this.reporter = reporter;
        this.scoreName = scoreName;
        this.startupState = new StartupState(startupType);
        this.handler = handler;
    }

    public static final class StartupState implements StartupTypeProvider {
        public String type;

        public StartupState(String type) {
            this.type = type;
        }

        @Override
        public final String startupType() {
            return this.type;
        }

        public final String getType() {
            return this.type;
        }
    }

    public static final class CalculatorListener implements ScoreCalculator.Listener {
        public final ScoreTracker outer;

        public CalculatorListener(ScoreTracker outer) {
            this.outer = outer;
        }
    }
}
