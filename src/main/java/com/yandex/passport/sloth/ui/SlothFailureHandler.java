/*
 * Turns a failure signal into a Sloth event. onFail either sends the default result or sends a
 * Failure UI action through the SlothEventHandler. It takes a Continuation in suspend style and
 * passes the COROUTINE_SUSPENDED marker back unchanged, so the caller can be resumed later.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.DefaultResult;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.SlothUiAction;
import com.yandex.passport.sloth.data.SlothParams;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.DebugLogger;
import logging.LogLevel;
import ii.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SlothFailureHandler {
    public final SlothReporter reporter;
    public final SlothEventHandler eventSender;
    public final SlothParams params;

    public SlothFailureHandler(SlothReporter reporter, SlothEventHandler slothEventHandler, SlothParams params) {
        Intrinsics.f("reporter", reporter);
        Intrinsics.f("eventSender", slothEventHandler);
        Intrinsics.f("params", params);
        this.reporter = reporter;
        this.eventSender = slothEventHandler;
        this.params = params;
    }

    /**
     * A true z ends the flow with a result. A false z reports a UI failure instead. The reporter
     * and params fields are not read here.
     */
    public final Object onFail(boolean z, Continuation<? super Unit> continuation) {
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        if (DebugLogger.isEnabled()) {
            DebugLogger.log$default(debugLogger, LogLevel.DEBUG, null, "onFail " + z, 8);
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SlothEventHandler slothEventHandler = this.eventSender;
        // sendResult receives DefaultResult.INSTANCE with the caller's continuation.
        if (z) {
            Object sendResult = slothEventHandler.sendResult(DefaultResult.INSTANCE, continuation);
            // If the send suspended, the suspension marker is returned. Otherwise the send has
            // finished and Unit is returned.
            return sendResult == coroutineSingletons ? sendResult : Unit.INSTANCE;
        }
        // This is reached only when z is false, so the action built here is Failure(true, false).
        Object sendUiAction = slothEventHandler.sendUiAction(new SlothUiAction.Failure(true, z), continuation);
        return sendUiAction == coroutineSingletons ? sendUiAction : Unit.INSTANCE;
    }
}
