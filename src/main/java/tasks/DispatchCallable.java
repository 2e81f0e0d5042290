/*
 * call switches on kind and handles only kind 3, casting argument to DebugInfoUtil and returning
 * its debug JSON.
 */
package tasks;

import com.yandex.passport.internal.util.DebugInfoUtil;

import java.util.concurrent.Callable;

/**
 * Background work merged by the optimiser; the kind names the caller. Kind 3 collects the account
 * module's debug information (the debug dialog's reload).
 */
public final class DispatchCallable implements Callable<Object> {
    public final int kind;
    public final Object argument;

    public DispatchCallable(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 3:
                // For kind 3 the argument must be a DebugInfoUtil, or the cast throws
                // ClassCastException.
                return ((DebugInfoUtil) argument).getDebugJson();
            default:
                // Any other kind throws from call; run through an ExecutorService, the Future's
                // get reports it as an ExecutionException.
                throw new IllegalStateException("No callable of kind " + kind);
        }
    }
}
