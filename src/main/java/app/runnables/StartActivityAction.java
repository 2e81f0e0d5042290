/*
 * Each interface method serves only its own kinds and throws IllegalStateException naming any
 * other kind, so a kind works only through the interface it belongs to. target is cast at call
 * time, so its type must match the kind.
 */
package app.runnables;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.async.Consumer;

import com.yandex.passport.legacy.async.ThrowingFunction;

import inputdelay.TouchTracker;
import metrics.MetricsScope;
import metrics.score.ScoreCalculator;

/**
 * Host callback merged by the optimiser; the kind names the caller. Kind 5 hands a ready intent to
 * the activity starter; kind 8, an edit of the wizard's password, hides the step's errors; kind 12, a
 * metrics scope's periodic task, retries its total score until it is reported; kind 13 is a touch
 * tracker's sink, its target the metrics session that the delays are reported to.
 */
public final class StartActivityAction implements ThrowingFunction<Context, Intent>, Consumer<Editable>, Runnable,
        TouchTracker.Sink {
    public final int kind;
    public final Object target;

    public StartActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Intent apply(Context context) {
        switch (kind) {
            case 5:
                // Returns the same Intent object on every call, whatever the context.
                return (Intent) target;
            default:
                throw new IllegalStateException("No intent for kind " + kind);
        }
    }

    @Override
    public final void accept(Editable value) {
        switch (kind) {
            // The edited text is not read; any edit hides the errors.
            case 8:
                ((BaseDomikFragment<?, ?>) target).hideErrors();
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                MetricsScope scope = (MetricsScope) target;
                ScoreCalculator calculator = scope.metricsHolder.getScoreCalculator();
                // reportScores runs on every run of the periodic task, and stop is reached only
                // once reported is true, so an unreported score is tried again next run.
                calculator.reportScores();
                if (calculator.reported) {
                    scope.metricsHolder.getPeriodicTask().stop();
                }
                break;
            default:
                throw new IllegalStateException("No task for kind " + kind);
        }
    }
}
