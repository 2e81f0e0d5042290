/*
 * Resumes a waiting coroutine continuation with Unit when run.
 */
package app.chunk;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation<kotlin.Unit> continuation;

    public ResumeRunnable(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        CancellableContinuation<kotlin.Unit> continuation = this.continuation;
        // The check skips a continuation that was cancelled or already resumed, since resuming an
        // already resumed continuation throws.
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
