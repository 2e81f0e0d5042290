package app.api;

import uh.u_2;

import zh.d_2;

/**
 * Holds the session id and clears it asynchronously.
 */
public interface SessionStore {
    Object getSessionId();

    Object clearSession(d_2<? super u_2> continuation);
}
