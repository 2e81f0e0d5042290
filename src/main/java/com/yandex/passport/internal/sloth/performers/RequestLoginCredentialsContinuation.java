/*
 * Holds the suspended state of RequestLoginCredentialsCommandPerformer.performCommand; on resume
 * it records the outcome and calls performCommand again with itself as the continuation.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer", f = "RequestLoginCredentialsCommandPerformer.kt", l = {27}, m = "performCommand")
public final class RequestLoginCredentialsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestLoginCredentialsCommandPerformer performer;

    public RequestLoginCredentialsContinuation(RequestLoginCredentialsCommandPerformer requestLoginCredentialsCommandPerformer, Continuation<? super RequestLoginCredentialsContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = requestLoginCredentialsCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells performCommand this is a resumption, so it continues from the
        // saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.performer.performCommand(null, this);
    }
}
