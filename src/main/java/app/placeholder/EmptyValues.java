/*
 * Holds a SessionStore that does nothing: it reports no session id and completes clearSession
 * immediately with Unit, never suspending.
 */
package app.placeholder;

import app.api.SessionStore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class EmptyValues {
    public static final SessionStore NO_OP = new SessionStore() {
        @Override
        public final Object getSessionId() {
            return null;
        }

        @Override
        public final Object clearSession(Continuation<? super kotlin.Unit> continuation) {
            return Unit.INSTANCE;
        }
    };
}
