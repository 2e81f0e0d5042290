/*
 * Runs as the body of the promise that PassportOauthTokenManager.dropOauthToken creates, and
 * receives the promise together with its resolve and reject callbacks. It clears the account for
 * the manager's cached token through the AuthLauncher chosen at creation time. It then resolves
 * with true once clearAccount returns, or rejects with an ExceptionEvent if anything in the try
 * block throws.
 */
package ixvolia;

import android.content.Context;

import app.async.ExceptionEvent;
import app.async.Promise;
import app.auth.AuthLauncher;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Promise body that drops the token through the passport adapter. Resolves
// with true on success and rejects with the thrown error otherwise.
public final class DropOauthTokenExecutor extends Lambda implements Function3 {

    public final PassportOauthTokenManager owner;
    public final AuthLauncher adapter;
    public final String token;

    public DropOauthTokenExecutor(PassportOauthTokenManager owner, AuthLauncher adapter,
                                  String oauthToken) {
        super(3);
        this.owner = owner;
        this.adapter = adapter;
        this.token = oauthToken;
    }

    @Override
    public final Object invoke(Object promise, Object resolve, Object reject) {
        Promise p        = (Promise) promise;
        Function1 res    = (Function1) resolve;
        Function1 reject$ = (Function1) reject;

        Intrinsics.checkNotNullParameter(p, "$this$promise");
        Intrinsics.checkNotNullParameter(res, "resolve");
        Intrinsics.checkNotNullParameter(reject$, "reject");
        try {
            Lazy adapterLazy = IxvoLiaHolder.ixvoLiaLazy;
            Context ctx     = this.owner.context;
            AuthLauncher a  = this.adapter;
            String      oauth = this.token;
            Intrinsics.checkNotNullParameter(ctx, "context");
            Intrinsics.checkNotNullParameter(a, "ixvoLia");
            Intrinsics.checkNotNullParameter(oauth, "token");
            a.clearAccount(ctx, oauth);
            res.invoke(Boolean.TRUE);
        } catch (Throwable t) {
            String msg = t.getMessage();
            // When getMessage is null, the rejection message falls back to the exception's class
            // name, and the original throwable is passed along as well.
            reject$.invoke(new ExceptionEvent(msg == null ? t.getClass().getName() : msg, t));
        }
        // The return value is always Unit; the outcome reaches the caller only through resolve or
        // reject.
        return Unit.INSTANCE;
    }
}
