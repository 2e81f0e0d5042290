/*
 * Turns UI actions, auth actions and results from the sloth flow into analytics events, then
 * publishes them on shared flows for collectors. Each send method first builds a text for the
 * object, reports it as SlothAnalyticsEvent.EventData through the reporter, and only then emits to
 * the matching flow. The event is therefore logged even if the emit then suspends or is cancelled.
 * The send methods are suspend functions written against Continuation: they return the suspension
 * marker when emit suspends and Unit otherwise.
 */
package com.yandex.passport.sloth;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SlothEventHandler {

    public final SlothReporter reporter;

    public final MutableSharedFlow uiActionsBuffer;

    /**
     * Receives each action passed to sendUiAction.
     */
    public final MutableSharedFlow uiActions;

    /**
     * Receives each action passed to sendAuthAction.
     */
    public final MutableSharedFlow authActions;

    /**
     * Receives each result passed to sendResult.
     */
    public final MutableSharedFlow results;

    public SlothEventHandler(SlothReporter reporter) {
        this.reporter = reporter;

        // Each flow keeps its last value for replay to new collectors, adds no extra buffer, and
        // suspends the emitter rather than dropping values while a slow collector is still behind.
        this.uiActionsBuffer = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(
                1,
                0,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND
        );

        this.uiActions = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(
                1,
                0,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND
        );

        this.authActions = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(
                1,
                0,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND
        );

        this.results = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(
                1,
                0,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND
        );
    }

    public final Object sendUiAction(SlothUiAction uiAction, Continuation<? super Unit> continuation) {
        String eventDataStr;

        if (uiAction instanceof SlothUiAction.Ready) {
            eventDataStr = uiAction.toString();

        } else if (uiAction instanceof SlothUiAction.ShowPhoneNumber) {
            // The intent sender and callback are replaced by fixed text, so neither reaches
            // analytics.
            eventDataStr = "ShowPhoneNumber(...)";

        } else if (uiAction instanceof SlothUiAction.Failure) {
            eventDataStr = uiAction.toString();

        } else {
            // ShowDebugUi has no equals override, so only its shared instance passes; any other
            // action, including a new ShowDebugUi(), throws NoWhenBranchMatchedException before
            // anything is reported or emitted.
            if (!Objects.equals(uiAction, SlothUiAction.ShowDebugUi.instance)) {
                throw new NoWhenBranchMatchedException();
            }

            eventDataStr = "ShowDebugUi";
        }

        SlothAnalyticsEvent.EventData event = new SlothAnalyticsEvent.EventData(eventDataStr);

        this.reporter.report(event);

        // Emit can suspend while a collector lags behind the one-slot buffer; the suspension
        // marker is handed back so the caller resumes later.
        Object emitResult = this.uiActions.emit(uiAction, continuation);
        if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitResult;
        }

        return Unit.INSTANCE;
    }

    public final Object sendAuthAction(SlothAuthAction authAction, Continuation<? super Unit> continuation) {
        // Uses the action's own toString as is, so any masking, as StorePhoneNumber does, has to
        // happen in that toString.
        String data = authAction.toString();

        SlothAnalyticsEvent.EventData event = new SlothAnalyticsEvent.EventData(data);

        this.reporter.report(event);

        Object emitResult = this.authActions.emit(authAction, continuation);
        if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitResult;
        }

        return Unit.INSTANCE;
    }

    public final Object sendResult(SlothResult result, Continuation<? super Unit> continuation) {
        String eventDataStr;
        // The two object results are matched by equals against their INSTANCE and given fixed
        // names instead of their toString.
        if (Objects.equals(result, DefaultResult.INSTANCE)) {
            eventDataStr = "FailedToProcessCurrentAuth";
        } else if (Objects.equals(result, FallbackResult.INSTANCE)) {
            eventDataStr = "SlothClosedResult";
        } else if (result instanceof SlothErrorResult) {
            eventDataStr = result.toString();
        } else if (result instanceof SlothLoginResult) {
            SlothLoginResult slothLoginResult = (SlothLoginResult) result;
            // Built by hand rather than with toString so the account field stays out of analytics;
            // loginAction goes through the same call SlothLoginResult.toString uses.
            eventDataStr = "SlothLoginResult(" + slothLoginResult.uid + ", " + androidx.recyclerview.widget.u_2.e(slothLoginResult.loginAction) + ", " + slothLoginResult.additionalActionResponse + ')';
        } else if (result instanceof SlothOpenUrlResult) {
            eventDataStr = result.toString();
        } else if (result instanceof SlothAuthSdkResult) {
            eventDataStr = result.toString();
        } else if (result instanceof SlothExternalRedirectResult) {
            eventDataStr = result.toString();
        } else {
            // Any other SlothResult throws before reporting, so a new result type needs its own
            // branch here.
            throw new NoWhenBranchMatchedException();
        }

        SlothAnalyticsEvent.EventData event = new SlothAnalyticsEvent.EventData(eventDataStr);

        this.reporter.report(event);

        Object emitResult = this.results.emit(result, continuation);
        if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitResult;
        }

        return Unit.INSTANCE;
    }
}
