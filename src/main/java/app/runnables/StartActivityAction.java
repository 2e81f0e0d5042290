package app.runnables;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.async.ThrowingFunction;

/**
 * Host callback merged by the optimiser; the kind names the caller. Kind 5 hands a ready intent to
 * the activity starter.
 */
public final class StartActivityAction implements ThrowingFunction<Context, Intent> {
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
                return (Intent) target;
            default:
                throw new IllegalStateException("No intent for kind " + kind);
        }
    }
}
