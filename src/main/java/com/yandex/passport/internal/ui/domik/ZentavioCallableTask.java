/*
 * Runs one of three deferred tasks selected by variant, casting receiver and argument to the types
 * that branch needs. Variants 0 and 1 build password or call fragments from a track. Any other
 * variant runs an asynchronous executor against a pending request and turns anything it throws
 * into a failed result, so call never propagates that error.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import app.async.ExceptionEvent;
import app.async.PendingRequest;
import app.async.Result;
import async.RejectFunction;
import app.async.ResolveFunction;
import checks.NullChecks;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.call.CallFragment;
import com.yandex.passport.internal.ui.domik.call.FragmentFactory;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import kotlin.jvm.functions.Function3;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ZentavioCallableTask implements Callable {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public ZentavioCallableTask(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int variant = this.variant;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (variant) {
            case 0:
                AuthTrack authTrack = (AuthTrack) receiver;
                AuthError authError = (AuthError) argument;
                NullChecks.checkParameter("$authTrack", authTrack);
                String passwordTag = PasswordFragment.TAG;
                // Passes false as the second argument, unlike ZentavioPasswordRoute which forwards
                // its own flag, and supplies the caller's error, which may be null.
                return PasswordFragment.Companion.newInstance(authTrack, false, authError);
            case 1:
                RegTrack regTrack = (RegTrack) receiver;
                SmsSendResult result = (SmsSendResult) argument;
                NullChecks.checkParameter("$regTrack", regTrack);
                NullChecks.checkParameter("$result", result);
                String callTag = CallFragment.TAG;
                CallFragment callFragment = (CallFragment) BaseDomikFragment.createFragment(regTrack, new FragmentFactory(0));
                // The result is added to the bundle that createFragment already attached, so the
                // track's arguments stay in place; a fragment without arguments fails at
                // checkNotNull.
                Bundle bundle = callFragment.getArguments();
                NullChecks.checkNotNull(bundle);
                bundle.putParcelable("phone_confirmation_result", result);
                return callFragment;
            default:
                Function3 executor = (Function3) receiver;
                PendingRequest pendingRequest = (PendingRequest) argument;
                int defaultValue = PendingRequest.DEFAULT_VALUE;
                NullChecks.checkParameter("$executor", executor);
                NullChecks.checkParameter("this$0", pendingRequest);
                try {
                    // The executor receives the request together with resolve and reject callbacks
                    // bound to that same request.
                    executor.invoke(pendingRequest, new ResolveFunction(pendingRequest), new RejectFunction(pendingRequest));
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    // Unwraps one level of cause. An exception wrapping an IOException with
                    // message "timeout" reports "timeout"; if that message is null, the class name
                    // "java.io.IOException" is used instead.
                    Throwable error = cause != null ? cause : th;
                    pendingRequest.fail(new Result.Failure<>(new ExceptionEvent(error.getMessage() != null ? error.getMessage() : error.getClass().getName(), error)));
                }
                // Unit is returned whether the executor succeeded or the request was failed.
                return Unit.INSTANCE;
        }
    }
}
