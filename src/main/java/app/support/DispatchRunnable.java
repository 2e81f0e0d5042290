package app.support;

import android.graphics.Typeface;
import android.os.Binder;

import androidx.core.content.res.ResourcesCompat;

import app.pulse.PulseRunner;

/**
 * One Runnable shared by several call sites. The kind field picks the action, and target and
 * argument are cast to whatever that kind expects. A mismatched pair fails with ClassCastException
 * only when run() executes.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kind 0 is handled explicitly (the account screens' kinds 1 to 4 are in
        // PassportDispatchRunnable). Any other value takes the default branch and is treated as a
        // PulseRunner plus a Runnable.
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            default: {
                PulseRunner pulseRunner = (PulseRunner) target;
                Runnable runnable = (Runnable) argument;
                pulseRunner.getClass();
                try {
                    // Priority 10 is Android's background thread priority.
                    android.os.Process.setThreadPriority(10);
                    runnable.run();
                    Binder.flushPendingCommands();
                    return;
                } finally {
                    // onFinished runs even when the runnable throws.
                    pulseRunner.onFinished();
                }
            }
        }
    }
}
