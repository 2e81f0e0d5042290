/*
 * Queues launch requests instead of starting activities. Each startActivityForResult call wraps
 * the Intent and request code in an IntentData and offers it to resultChannel. awaitResult
 * suspends until resultFlow emits an ActivityResult with the matching request code.
 */
package platform.activity.result;

import android.content.Intent;

import kotlinx.coroutines.flow.FlowKt;
import ii.l_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import o9.c1_2;

import kotlin.coroutines.Continuation;

public final class ExternalActivityResultController implements ActivityLauncher, ActivityResultAwaiter {
    public final MutableSharedFlow resultFlow;
    public final kotlinx.coroutines.channels.Channel resultChannel;

    public ExternalActivityResultController() {
        resultFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        resultChannel = c1_2.b(16, 0, 6);
    }

    @Override
    public final Object awaitResult(int requestCode, Continuation<? super ActivityResult> continuation) {
        ExternalAwaitResultContinuation predicate = new ExternalAwaitResultContinuation(requestCode, null);
        return FlowKt.first(resultFlow, predicate, continuation);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        l_2.f("intent", intent);
        IntentData intentData = new IntentData(intent, requestCode);
        // offer does not suspend, so this method can be called from non-suspending code, as the
        // ActivityLauncher contract requires.
        resultChannel.offer(intentData);
    }
}
