/*
 * Called with the cause when the scope's job completes; it touches only the scope's reporter and
 * job field.
 */
package com.yandex.passport.sloth;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the scope's job ends: a failure is reported, and the job is dropped so that the next
 * use of the scope starts a fresh one.
 */
public final class SlothScopeCompletionHandler implements Function1<Throwable, Unit> {
    public final SlothCoroutineScope scope;

    public SlothScopeCompletionHandler(SlothCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // A null cause means normal completion and cancellation is expected, so neither is
        // reported.
        if (cause != null && !(cause instanceof CancellationException)) {
            // String.valueOf turns a missing message into the text null.
            scope.reporter.report(new SlothAnalyticsEvent.Error(String.valueOf(cause.getMessage())));
        }
        scope.job = null;
        return Unit.INSTANCE;
    }
}
