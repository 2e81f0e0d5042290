/*
 * Saves the suspended state of UsingMasterTokenRequest's run call between suspension points and
 * resumes it. The fields keep the request, the account holder, a saved value, the step label and
 * the resumed result.
 */
package com.yandex.passport.internal.network.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: UsingMasterTokenRequest.kt */
@DebugMetadata(c = "com.yandex.passport.internal.network.backend.UsingMasterTokenRequest", f = "UsingMasterTokenRequest.kt", l = {33, 34, 36}, m = "run-gIAlu-s$suspendImpl")
public final class UsingMasterTokenRequestContinuation extends ContinuationImpl {
    public final UsingMasterTokenRequest<AccountHolder, Object, Object> request;
    public AccountHolder accountHolder;
    public Object L$0;
    public int label;
    public Object result;

    public UsingMasterTokenRequestContinuation(UsingMasterTokenRequest<AccountHolder, Object, Object> usingMasterTokenRequest, Continuation<? super UsingMasterTokenRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.request = usingMasterTokenRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering and leaves the low bits unchanged;
        // run$suspendImpl then receives a null middle argument and this object.
        this.label |= Integer.MIN_VALUE;
        return UsingMasterTokenRequest.run$suspendImpl(this.request, null, this);
    }
}
