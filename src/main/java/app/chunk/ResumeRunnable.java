package app.chunk;

import kotlinx.coroutines.m_2;
import kotlinx.coroutines.n_2;

import uh.Unit;

public final class ResumeRunnable implements Runnable {
    public final m_2<Unit> continuation;

    public ResumeRunnable(n_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        m_2<Unit> continuation = this.continuation;
        // Resumes only when the continuation reports itself still active, so a finished or
        // cancelled one is left alone.
        if (continuation.a()) {
            continuation.f(Unit.a);
        }
    }
}
