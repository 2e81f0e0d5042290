/*
 * Runs when the internal SMS broadcast arrives: it logs, reports two analytics events, reads the
 * SMS code from the retriever helper's preference storage and completes the deferred that
 * GetSmsCommandPerformer awaits. A stored code completes it with a StringResult success; no stored
 * code completes it with the common failure.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.command.StringResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;
import logging.DebugLogger;
import logging.LogLevel;
import com.yandex.passport.sloth.command.CommandResult;

public final class SmsReceivedCallback extends Lambda implements Function0 {
    public final CompletableDeferred<CommandResult<SlothCommand, CommandError>> continuation;
    public final GetSmsCommandPerformer performer;

    public SmsReceivedCallback(GetSmsCommandPerformer getSmsCommandPerformer, CompletableDeferred deferred) {
        super(0);
        this.performer = getSmsCommandPerformer;
        this.continuation = deferred;
    }

    @Override
    public final Object invoke() {
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        debugLogger.getClass();
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "Internal broadcast about SMS received", 8);
        }
        ZentavioStatefulReporter zentavioStatefulReporter = this.performer.reporter;
        // Both events are sent before the code is checked, so they are reported even when no code
        // is found.
        zentavioStatefulReporter.reportEvent(8, 21);
        zentavioStatefulReporter.reportEvent(1, 36);
        PreferenceStorage preferenceStorage = this.performer.smsRetrieverHelper.preferenceStorage;
        // The code comes from storage, not from the broadcast intent.
        String str = (String) preferenceStorage.smsCodeDelegate.getValue(preferenceStorage, PreferenceStorage.delegatedProperties[4]);
        CompletableDeferred<CommandResult<SlothCommand, CommandError>> tVar = this.continuation;
        if (str != null) {
            // complete has no effect once the deferred is done, so a second broadcast cannot
            // replace this result.
            tVar.complete(new CommandResult.Success(new StringResult(str)));
        } else {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(debugLogger, LogLevel.ERROR, null, "We received SMS meant for us, but there was no code in it", 8);
            }

            CommandError.Common eVar = CommandError.Common.FAILURE;
            // FAILURE is not a SlothCommand, so this always completes with CommandResult.Failure.
            tVar.complete((Object) eVar instanceof SlothCommand ? new CommandResult.Success(eVar) : new CommandResult.Failure(eVar));
        }
        return Unit.INSTANCE;
    }
}
