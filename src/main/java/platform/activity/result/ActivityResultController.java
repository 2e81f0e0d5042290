/*
 * Launches activities directly on the host ComponentActivity and lets coroutines suspend until an
 * ActivityResult with a given request code appears on resultFlow. The constructor also builds an
 * ExternalRequestsCollector bound to this controller and passes it to i_2.b together with
 * e.d_2.h(activity).
 */
package platform.activity.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.yandex.go.ui.PlatformActivity;

import kotlinx.coroutines.flow.FlowKt;
import ii.l_2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.i_2;

import kotlin.coroutines.Continuation;

public final class ActivityResultController implements ActivityLauncher, ActivityResultAwaiter {
    public final ComponentActivity activity;
    public final ExternalActivityResultController externalController;
    public final MutableSharedFlow resultFlow;

    public ActivityResultController(PlatformActivity activity, ExternalActivityResultController externalController) {
        l_2.f("externalController", externalController);
        this.activity = activity;
        this.externalController = externalController;
        // Replay is 0, so a waiter sees only results emitted after it starts collecting. Up to 32
        // extra items are buffered before emitters suspend.
        this.resultFlow = SharedFlowKt.MutableSharedFlow(0, 32, BufferOverflow.SUSPEND);

        ExternalRequestsCollector registerLauncher = new ExternalRequestsCollector(this, null);
        i_2.b(e.d_2.h(activity), null, registerLauncher, 3);
    }

    @Override
    public final Object awaitResult(int requestCode, Continuation<? super ActivityResult> continuation) {
        AwaitResultContinuation predicate = new AwaitResultContinuation(requestCode, null);
        return FlowKt.first(this.resultFlow, predicate, continuation);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        l_2.f("intent", intent);
        this.activity.startActivityForResult(intent, requestCode);
    }
}
