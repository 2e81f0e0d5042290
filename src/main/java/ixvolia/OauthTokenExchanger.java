/*
 * Captures the request, uid and credentials, and runs the exchange each time the promise calls
 * invoke with its resolve and reject functions.
 */
package ixvolia;

import app.async.ExceptionEvent;
import app.auth.AuthCredentials;
import app.auth.TokenRequestFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Promise body of the token exchange: asks the account module for the client token of the uid
 * and resolves with it, or rejects with what it threw.
 */
public final class OauthTokenExchanger extends Lambda implements Function3 {
    public final TokenRequestFunction request;
    public final String uid;
    public final AuthCredentials credentials;

    public OauthTokenExchanger(TokenRequestFunction request, String uid, AuthCredentials credentials) {
        // Arity 3, matching invoke's promise, resolve and reject.
        super(3);
        this.request = request;
        this.uid = uid;
        this.credentials = credentials;
    }

    @Override
    public final Object invoke(Object promise, Object resolve, Object reject) {
        // The uid is parsed here, so "123" becomes 123L. A non-numeric uid throws
        // NumberFormatException and ends in reject, like any failure of the request.
        try {
            ((Function1) resolve).invoke(this.request.invoke(Long.parseLong(this.uid), this.credentials));
        } catch (Throwable t) {
            // A throwable without a message still yields a text: its class name.
            String message = t.getMessage();
            ((Function1) reject).invoke(new ExceptionEvent(message == null ? t.getClass().getName() : message, t));
        }
        return Unit.INSTANCE;
    }
}
