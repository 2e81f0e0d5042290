/*
 * Holds the saved state of a suspended acceptDeviceAuthorization call on
 * AcceptDeviceAuthorizationPerformer and re-enters that method when the call resumes. The public
 * fields keep the call's uid, client id, device code, properties and account across suspensions,
 * and label records the step to continue from.
 */
package com.yandex.passport.internal.methods.performer;

import base.Result;
import com.yandex.passport.internal.AuthSdkTokenResult;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer", f = "AcceptDeviceAuthorizationPerformer.kt", l = {51, 63}, m = "acceptDeviceAuthorization-BWLJW6A")
public final class AcceptDeviceAuthorizationContinuation extends ContinuationImpl {
    public Uid uid;
    public String clientId;
    public String deviceCode;
    public AcceptDeviceAuthorizationPerformer currentPerformer;
    public AuthSdkTokenResult properties;
    public PassportAccount account;
    public Object result;
    public int label;
    public final AcceptDeviceAuthorizationPerformer performer;

    public AcceptDeviceAuthorizationContinuation(AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer, Continuation<? super AcceptDeviceAuthorizationContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = acceptDeviceAuthorizationPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object acceptResult;
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption for
        // acceptDeviceAuthorization, which gets this continuation in place of its three null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        acceptResult = AcceptDeviceAuthorizationPerformer.acceptDeviceAuthorization(this.performer, null, null, null, this);
        // A suspension marker is passed up unchanged; any other value is the finished outcome and
        // is boxed in Result.
        return acceptResult == CoroutineSingletons.COROUTINE_SUSPENDED ? acceptResult : new Result<>(acceptResult);
    }
}
