/*
 * Gives the session id and a suspend-style call that clears the session.
 */
package app.api;

import uh.u_2;

import kotlin.coroutines.Continuation;

public interface SessionStore {
    Object getSessionId();

    Object clearSession(Continuation<? super kotlin.Unit> continuation);
}
